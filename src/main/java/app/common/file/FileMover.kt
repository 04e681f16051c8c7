/*
 * Streams the zip entry by entry, creating folders and overwriting files at the same path; I/O
 * errors reach the caller.
 */
package app.common.file

import java.io.File
import java.util.zip.ZipInputStream

/**
 * Moves a downloaded package into its directory: the entries of the zip at zipPath are written
 * under dirPath (entries that would land outside it are skipped).
 */
object FileMover {

    @JvmStatic
    fun move(zipPath: String, dirPath: String) {
        val dir = File(dirPath).canonicalFile
        ZipInputStream(File(zipPath).inputStream().buffered()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val target = File(dir, entry.name).canonicalFile
                // With dir /d/pkg, "a/b.png" resolves to /d/pkg/a/b.png and is written, while
                // "../x" resolves to /d/x and is skipped; the added separator keeps /d/pkg2 from
                // passing.
                if (target.path.startsWith(dir.path + File.separator)) {
                    if (entry.isDirectory) {
                        target.mkdirs()
                    } else {
                        target.parentFile?.mkdirs()
                        target.outputStream().use { zip.copyTo(it) }
                    }
                }
                entry = zip.nextEntry
            }
        }
    }
}
