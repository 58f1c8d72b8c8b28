// Stand-in for the Facebook Audience Network SDK's error, which no reachable registry serves.
package com.facebook.ads;

/**
 * Empty here, whereas the SDK's AdError carries an error code and message.
 */
public class AdError {
}
