/*
 * An enum with a single constant, DEFAULT, and no other members.
 */
package gk.skyblock.utils.enums;

public enum PlayerScoreboardState {
    DEFAULT
}
