/*
 * For each call, prints the plugin's reply. For a view, it prints the methods its channel got and
 * its container's child count before and after dispose. Events print as they come, and a call that
 * throws prints failed without stopping the rest.
 */
package app.pelvevia

import android.view.ViewGroup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start: does Flutter's part for the Dart calls in the system property `calls`, separated by
 * ';': `METHOD key=value ...` on "ad_plus", or `view TYPE key=value ...` / `view TYPE VALUE`.
 */
@RunWith(RobolectricTestRunner::class)
class HostExample {
    @Test
    fun run() {
        val host = Host()
        host.listenToAdEvents { println("  adEvent: $it") }
        // Without the property nothing runs: "" splits to one empty item, which is filtered out.
        for (call in System.getProperty("calls", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("> $call")
            try {
                val words = call.split(Regex("\\s+"))
                if (words[0] == "view") {
                    // One word without '=' is a bare value: "view RewardAdView 3003" passes the
                    // String "3003".
                    val args = if (words.size == 3 && '=' !in words[2]) value(words[2]) else arguments(words.drop(2))
                    val view = host.view(words[1], args) { method, arguments -> println("  ${words[1]}: $method $arguments") }
                    val container = view.view as ViewGroup
                    println("  children: ${container.childCount}")
                    view.dispose()
                    println("  children after dispose: ${container.childCount}")
                } else {
                    println("  reply: ${host.call(words[0], arguments(words.drop(1)))}")
                }
            } catch (e: Exception) {
                println("  failed: $e")
            }
        }
    }

    /**
     * A word without '=' maps to itself, since substringAfter then returns the whole word.
     */
    private fun arguments(pairs: List<String>) =
        if (pairs.isEmpty()) null else pairs.associate { it.substringBefore('=') to value(it.substringAfter('=')) }

    /**
     * "320.0" gives a Double and "5005L" gives a Long, but "320" stays a String.
     */
    private fun value(text: String): Any = when {
        text == "true" || text == "false" -> text.toBoolean()
        '.' in text && text.toDoubleOrNull() != null -> text.toDouble()
        text.matches(Regex("\\d+L")) -> text.dropLast(1).toLong()
        else -> text
    }
}
