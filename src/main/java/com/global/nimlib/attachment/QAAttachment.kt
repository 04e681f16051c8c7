/*
 * Converts a question-and-answer payload between its mutable fields and JSON. packData writes the
 * question fields, and writes an a_data array of id and content objects only when answers exist.
 * parseData reads the same keys back into the existing instance, and AnswerData holds one answer
 * entry.
 */
package com.global.nimlib.attachment

import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

class QAAttachment(
    var qaType: Int = 0,
    var qId: Int = 0,
    var qContent: String? = "",
    var aData: MutableList<AnswerData>? = null
) : CustomAttachment(3) {

    data class AnswerData(
        var aId: Int = 0,
        var aContent: String? = "",
    ) : Serializable

    override fun packData(): JSONObject {
        val data = JSONObject()
        data.put("qa_type", qaType)
        data.put("q_id", qId)
        data.put("q_content", qContent)
        if (!aData.isNullOrEmpty()) {
            val resArray = JSONArray()
            aData!!.forEach {
                val answerObject = JSONObject()
                answerObject.put("a_id", it.aId)
                // A null answer content is written as an empty string, so every answer object
                // carries both keys.
                answerObject.put("a_content", it.aContent ?: "")
                resArray.put(answerObject)
            }
            data.put("a_data", resArray)
        }
        return data
    }

    override fun parseData(data: JSONObject?) {
        if (data != null) {
            qaType = data.optInt("qa_type");
            qId = data.optInt("q_id");
            qContent = data.optString("q_content");
            val array = data.optJSONArray("a_data")

            array?.let {
                val length = it.length()
                // When a_data is present, a new list replaces any earlier answers; when it is
                // absent, aData keeps whatever it held before. Array entries that are not JSON
                // objects are skipped.
                aData = mutableListOf()
                repeat(length) { index ->
                    val item = it.optJSONObject(index)
                    item?.let {
                        aData?.add(
                            AnswerData(
                                it.optInt("a_id"),
                                it.optString("a_content")
                            )
                        )
                    }
                }
            }

        }
    }

    companion object {


        const val TYPE_Q = 1

        /**答案*/
        const val TYPE_A = 2
    }


}
