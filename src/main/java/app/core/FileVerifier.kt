/*
 * Hashes a file with MD5 in 8 KB chunks and compares the hex string with the expected one.
 */
package app.core

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

object FileVerifier {
    /**
     * Whether the file's MD5 (hex) equals the expected value, ignoring case. A missing or
     * unreadable file does not match.
     */
    @JvmStatic
    fun checkMd5(path: String, md5: String?): Boolean {
        val file = File(path)
        // A null expected hash, or a path that isn't a regular file, fails without reading
        // anything.
        if (md5 == null || !file.isFile) {
            return false
        }
        return try {
            val digest = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { input ->
                val buffer = ByteArray(8192)
                var read = input.read(buffer)
                while (read != -1) {
                    digest.update(buffer, 0, read)
                    read = input.read(buffer)
                }
            }
            // Each byte prints as two hex digits, negative bytes included: -1 gives "ff" and 10
            // gives "0a", so 16 bytes make 32 characters.
            val hex = digest.digest().joinToString("") { "%02x".format(it) }
            hex.equals(md5, ignoreCase = true)
        } catch (e: Exception) {
            false
        }
    }
}
