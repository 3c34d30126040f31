/*
 * Declares SkyblockLocation, a public class with no fields or methods.
 */
package gk.skyblock.utils;

public class SkyblockLocation {
}
