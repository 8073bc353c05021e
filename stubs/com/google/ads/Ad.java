// Stand-in for the old AdMob SDK, which can't be had here: no ad network, no ads shown.
package com.google.ads;

/**
 * This is empty here, while the AdMob SDK's Ad interface declares the methods for loading an ad
 * and checking whether it is ready.
 */
public interface Ad {
}
