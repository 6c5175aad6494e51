/*
 * Declares an empty final class in this package, with no members.
 */
package com.lanbeto.lifecycle;

public final class LanbetoBooter$$ExternalSyntheticApiModelOutline0 {
}
