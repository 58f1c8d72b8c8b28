// Stand-in for the Facebook Audience Network SDK's ad type, which no reachable registry serves.
package com.facebook.ads;

/**
 * Declares nothing here, whereas the SDK's Ad declares destroy() and getPlacementId().
 */
public interface Ad {
}
