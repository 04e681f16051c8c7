/*
 * Holds one gift's constructor fields plus its mutable position and selection state.
 */
package com.global.zawa.call.gift

data class GiftData(val id: Int, val name: String, val coverImage: String, val svgaUrl: String, val goldenCoinCount: Int) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore this and selected.
     */
    var position: Int = 0

    var selected: Boolean = false
}
