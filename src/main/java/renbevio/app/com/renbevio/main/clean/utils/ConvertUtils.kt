package renbevio.app.com.renbevio.main.clean.utils

class ConvertUtils {
    companion object {
        fun convertCharToUnicode(ch: Char): String {
            val hex = Integer.toHexString(ch.toInt() or 0x10000).substring(1)
            return "\\u$hex"
        }
    }
}
