/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), which no registry here serves. The ad
 * network is not reached: every ad load reports an error to its listener.
 */
package com.facebook.ads;

/**
 * Why an ad did not load.
 */
public class AdError {
}
