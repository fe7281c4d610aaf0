/*
 * Holds an ad type and a callback method name and turns them into a two-entry map.
 */
package ad.info

import java.util.HashMap

class AdInfo(private val adType: String, private val onAdMethod: String) {
    fun toMap(): Map<String, Any> {
        val returnMap = HashMap<String, Any>()
        returnMap["adType"] = adType
        returnMap["onAdMethod"] = onAdMethod
        return returnMap
    }
}
