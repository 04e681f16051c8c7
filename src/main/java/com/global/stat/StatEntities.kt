/*
 * Top-level factory named after StatEntity. It resolves the alternate names, builds the entity
 * through its six-argument constructor, then sets the key and every non-empty extra parameter.
 */
package com.global.stat

/**
 * Kotlin callers build a [StatEntity] with its six positional fields and named extra parameters;
 * each extra that is not empty becomes a parameter of the same name in the event's map. The
 * event/eventValue, eventLabel and eventRef names stand for action, label and refer.
 */
fun StatEntity(
    action: String? = null, label: String? = null, refer: String? = null, extra: String? = null,
    extra1: String? = null, extra2: String? = null, event: String? = null, eventValue: String? = null,
    eventLabel: String? = null, eventRef: String? = null, key: String? = null, from: String? = null,
    source: String? = null, scene: String? = null, extras: String? = null, adStatPosition: String? = null,
    userId: String? = null, otherUserId: String? = null, u_id: String? = null, anchorId: String? = null,
    anchorType: String? = null, age: String? = null, gender: String? = null, userSex: String? = null,
    userLevel: String? = null, pageTagType: String? = null, channelCode: String? = null,
    customValue1: String? = null, customValue3: String? = null, sku_id: String? = null,
    sub_id: String? = null, sku_price: String? = null, payment_channel_name: String? = null
): StatEntity {
    // Among alternates the first non-null value wins: action null, event "a" and eventValue "b"
    // give the action "a". An empty string still wins, because only null is skipped.
    val entity = StatEntity(action ?: event ?: eventValue, label ?: eventLabel, refer ?: eventRef, extra, extra1, extra2)
    // A null or empty key leaves the entity's key as the constructor set it.
    if (!key.isNullOrEmpty()) entity.setKey(key)
    // Null and empty values are dropped, so from = "" adds no "from" entry. A non-empty value
    // overwrites any entry of the same name already in paramsMap.
    mapOf(
        "from" to from, "source" to source, "scene" to scene, "extras" to extras,
        "adStatPosition" to adStatPosition, "userId" to userId, "otherUserId" to otherUserId, "u_id" to u_id,
        "anchorId" to anchorId, "anchorType" to anchorType, "age" to age, "gender" to gender,
        "userSex" to userSex, "userLevel" to userLevel, "pageTagType" to pageTagType,
        "channelCode" to channelCode, "customValue1" to customValue1, "customValue3" to customValue3,
        "sku_id" to sku_id, "sub_id" to sub_id, "sku_price" to sku_price,
        "payment_channel_name" to payment_channel_name
    ).forEach { (name, value) -> if (!value.isNullOrEmpty()) entity.paramsMap[name] = value }
    return entity
}
