/*
 * Stores, appends and reads text files under the app's files directory. Writes and reads first try
 * NativeFile and fall back to Java I/O when the native call fails or throws. The Java paths take a
 * per-path ReentrantLock from lockFor, waiting up to ten seconds, and release it with releaseLock
 * in a finally block. Written text starts with HEADER and is followed by its characters XORed with
 * a fixed constant; readFileString applies the same XOR to restore it. Helpers for JSON, deletion,
 * copying and filtered directory listing sit on top of these.
 */
package cn.jiguang.bz;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.jiguang.bb.Logger2;
import cn.jiguang.bv.NativeFile;

public class FileUtils {
    private static final String TAG = "FileUtils";

    // One lock per absolute file path
    private static final ConcurrentHashMap<String, ReentrantLock> LOCKS =
            new ConcurrentHashMap<>();
    // Marker written at the start of XOR-encoded files
    private static final byte[] HEADER = xorString("").getBytes(StandardCharsets.UTF_8);


    /**
     * Picks the file with the greatest lastModified value; for times 5, 9, 9 the first file
     * stamped 9 wins, because only a strictly greater time replaces the current pick. A file
     * reporting 0 is never chosen, and null or empty input gives null.
     */
    public static File latestFile(File[] files) {
        File target = null;
        if (files != null && files.length != 0) {
            for (File f : files) {
                long l = target != null ? target.lastModified() : 0L;
                if (f.lastModified() > l) {
                    target = f;
                }
            }
        }

        return target;
    }

    /**
     * Reads the named file from the files directory through readString and parses the trimmed
     * text; an empty name, an empty read or a parse error all give null rather than an exception.
     */
    public static JSONObject readJsonObject(String fileNam) {
        try {
            if (!TextUtils.isEmpty(fileNam)) {
                String str = readString(fileNam);
                if (!StringUtils.isEmpty(str)) {
                    return new JSONObject(str.trim());
                } else {
                    return null;
                }
            } else {
                Logger2.debug(TAG, "file_name is null , give up read ");
                return null;
            }
        } catch (Throwable e) {
            Logger2.warn(TAG, "can't build " + fileNam + " into JsonObject, give up read :" + e);
            return null;
        }
    }

    /**
     * The name is resolved against the files directory, so any XOR encoding is undone by
     * readFileString before the text is returned.
     */
    public static String readString(String name) {
        return readFileString(resolveFile(name));
    }

    /**
     * Creates missing parent directories first, because createNewFile fails when the parent is
     * absent. Creation failures are swallowed, so callers have to detect an unusable file
     * themselves.
     */
    public static void ensureFileExists(File file) {
        if (file != null && !file.exists()) {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try {
                file.createNewFile();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Appends the raw text with a FileWriter, with no HEADER and no XOR. It does not take the
     * per-path lock used by appendSafe and saveToFile.
     */
    public static boolean appendToFile(File file, String data) {
        if (file == null || file.isDirectory()) {
            Logger2.warn(TAG, "File should not be null or a directory");
            return false;
        }
        if (TextUtils.isEmpty(data)) {
            Logger2.warn(TAG, "Append data should not be empty");
            return false;
        }

        try {
            ensureFileExists(file);
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(file, true))) {
                writer.write(data);
                writer.flush();
            }
            return true;
        } catch (IOException e) {
            Logger2.warn(TAG, "Failed to append to file: " + file.getAbsolutePath() + ". Exception: " + e.getMessage());
            return false;
        }
    }

    /**
     * On API 26 and above the NIO check is used. Older devices compare the canonical and absolute
     * paths, so a link in any parent directory, or "." and ".." segments, also count as a link
     * there. Any error gives false.
     */
    private static boolean isSymbolicLink(File file) {
        if (file != null && file.exists()) {
            try {
                if (Build.VERSION.SDK_INT >= 26) {
                    return Files.isSymbolicLink(file.toPath());
                }

                String canonical = file.getCanonicalPath();
                String absolute = file.getAbsolutePath();
                return !canonical.equals(absolute);
            } catch (Throwable ignored) {

            }
        }

        return false;
    }

    /**
     * XOR is its own inverse, so one function both encodes and decodes: applying it twice to the
     * same text gives the original characters back. Null and empty strings are returned unchanged.
     */
    private static String xorString(String str) {
        if (!TextUtils.isEmpty(str)) {
            char[] chars = str.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) (chars[i] ^ 2000);
            }

            return new String(chars);
        }

        return str;
    }

    /**
     * Appends to a file, trying the native append first. When that fails, it waits up to ten
     * seconds for the path's lock and then chooses between two branches: a file that starts with
     * HEADER gets encoded data appended in place, and any other file is rewritten by rebuildFile.
     * An empty data string is rejected before anything is touched.
     */
    public static boolean appendSafe(File file, String data) {
        if (TextUtils.isEmpty(data)) return false;

        ensureFileExists(file);

        try {
            if (NativeFile.appendNative(file.getAbsolutePath(), data)) {
                Logger2.debug(TAG, "append success using native method: " + file.getAbsolutePath());
                return true;
            }
        } catch (Throwable ignored) {
            // fallback
        }

        // The absolute path is the lock key, so every Java-side writer and reader of this file in
        // the process contends for the same ReentrantLock.
        String lockKey = file.getAbsolutePath();
        ReentrantLock lock = lockFor(lockKey);
        try {

            if (!lock.tryLock(10, TimeUnit.SECONDS)) {
                Logger2.warn(TAG, "append Failed to acquire file lock within timeout");
                return false;
            }

            try (RandomAccessFile raf = new RandomAccessFile(file, "")) {
                if (hasHeader(raf)) {
                    return appendEncrypted(raf, data);
                } else {
                    return rebuildFile(file, data);
                }
            }
        } catch (Throwable e) {
            Logger2.warn(TAG, "append fail: " + e.getMessage());
            return false;
        } finally {
            // Runs even when tryLock timed out; releaseLock only unlocks when the current thread
            // holds the lock, so that case does nothing.
            releaseLock(lockKey);
        }
    }

    /**
     * A file shorter than HEADER cannot carry it. Otherwise the leading bytes are compared after
     * seeking to offset 0, and the file pointer is left just past them.
     */
    private static boolean hasHeader(RandomAccessFile raf) throws IOException {
        if (raf.length() < HEADER.length) return false;

        byte[] header = new byte[HEADER.length];
        raf.seek(0);
        raf.readFully(header);
        return Arrays.equals(header, HEADER);
    }

    /**
     * Seeks to the end and writes the data XORed in chunks of 65536 characters; for example,
     * 150000 characters are written as ranges 0 to 65536, 65536 to 131072 and 131072 to 150000.
     * Because the XOR works per character, the chunked result matches encoding the whole string at
     * once.
     */
    private static boolean appendEncrypted(RandomAccessFile raf, String data) {
        try {
            long offset = raf.length();
            raf.seek(offset);


            final int CHUNK_SIZE = 64 * 1024;
            for (int start = 0; start < data.length(); start += CHUNK_SIZE) {
                int end = Math.min(data.length(), start + CHUNK_SIZE);
                String chunk = data.substring(start, end);
                String encryptedChunk = xorString(chunk);
                byte[] bytes = encryptedChunk.getBytes(StandardCharsets.UTF_8);
                raf.write(bytes);
            }

            return true;
        } catch (Exception e) {

            Logger2.warn(TAG, "Append encrypted failed: " + e.getMessage());
            return false;
        }
    }

    // Rewrites a plain file as an encoded one with the new data appended
    private static boolean rebuildFile(File file, String data) {
        // The temp file sits in the same directory as the target, so renameTo stays on one
        // filesystem.
        File tempFile = new File(file.getParent(), file.getName() + ".tmp");

        try {
            // The existing content is read as UTF-8 characters and XORed on the way into the temp
            // file, then the new data is XORed and appended after it. The result is HEADER
            // followed by old and new text in encoded form.
            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(tempFile))) {
                bos.write(HEADER);
                if (file.exists() && file.length() > 0) {
                    try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                        // The character buffer holds at most 65536 characters and shrinks to the
                        // file length for small files.
                        char[] buf = new char[Math.min(64 * 1024, (int) file.length())];
                        int read;
                        while ((read = reader.read(buf)) != -1) {
                            String chunk = new String(buf, 0, read);
                            String decrypted = xorString(chunk);
                            byte[] bytes = decrypted.getBytes(StandardCharsets.UTF_8);
                            bos.write(bytes);
                        }
                    }
                }


                String encryptedNew = xorString(data);
                byte[] newBytes = encryptedNew.getBytes(StandardCharsets.UTF_8);
                bos.write(newBytes);
                bos.flush();
            }

            // When rename fails, the temp content is copied over the target instead. The finally
            // block then removes any temp file that is left.
            boolean ok = tempFile.renameTo(file);
            if (!ok) {
                ok = copyFile(tempFile, file);
            }
            return ok;
        } catch (Exception e) {
            Logger2.warn(TAG, "Rebuild file failed: " + e.getMessage());
            return false;
        } finally {

            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
    }

    /**
     * FileOutputStream truncates the destination before the single transferTo call copies the
     * source's bytes from position 0.
     */
    private static boolean copyFile(File source, File dest) {
        try (FileChannel in = new FileInputStream(source).getChannel();
             FileChannel out = new FileOutputStream(dest).getChannel()) {
            in.transferTo(0, in.size(), out);
            return true;
        } catch (IOException e) {
            Logger2.warn(TAG, "Copy failed: " + e.toString());
            return false;
        }
    }


    /**
     * Copies the bytes unchanged between two names resolved in the files directory, with no lock
     * and no XOR. A missing source gives a logged return with nothing written.
     */
    public static void copyToTemp(String originFile, String tempFile) {
        try {
            File originalFile = resolveFile(originFile);

            if (originalFile == null || !originalFile.exists()) {
                Logger2.warn(TAG, "Source file does not exist: " + originFile);
                return;
            }

            File targetFile = resolveFile(tempFile);
            if (targetFile == null) {
                Logger2.warn(TAG, "Cannot create temp file: " + tempFile);
                return;
            }

            ensureFileExists(targetFile);
            
            try (InputStream inputStream = new FileInputStream(originalFile);
                 OutputStream outputStream = new FileOutputStream(targetFile)) {

                // The buffer is clamped to between 1 and 65536 bytes: an empty source gets 1 byte
                // and a 1 MB source gets 65536.
                byte[] buffer = new byte[Math.max(1, Math.min(64 * 1024, (int) originalFile.length()))];
                int bytesRead;

                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                outputStream.flush();
                return;

            } catch (IOException e) {
                // The partly written target is deleted, so a failed copy leaves no truncated file
                // behind.
                Logger2.warn(TAG, "Copy file failed: " + e.getMessage());
                
                if (targetFile.exists()) {
                    targetFile.delete();
                }
                return;
            }
        } catch (Throwable e) {
            Logger2.warn(TAG, "copyFileToTemp error: " + e.getMessage());
        }
    }

    /**
     * Despite the name, this appends through appendSafe rather than replacing the file's content.
     */
    public static boolean saveToFileInDir(String fileName, String value) {
        return appendSafe(resolveFile(fileName), value);
    }

    /**
     * Writes into a subdirectory of the files directory, replacing the content through saveToFile.
     * Only one directory level is created, by mkdir.
     */
    public static boolean writeStringInDir(String fileName, String dirName, String content) {
        if (!TextUtils.isEmpty(fileName)) {
            try {
                // The interned "dir/file" string gives all threads in this process one monitor per
                // path, so concurrent calls for the same file run one at a time.
                synchronized ((dirName + "/" + fileName).intern()) {
                    File dir = new File(ContextHolder.getContext().getFilesDir(), dirName);
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    File target = new File(dir, fileName);
                    if (!target.exists()) {
                        target.createNewFile();
                    }
                    return saveToFile(target, content);
                }
            } catch (Throwable e) {
                Logger2.warn(TAG, "writeString throwable:" + e.getMessage());
            }
        }
        return false;
    }

    /**
     * A null object becomes null content, and saveToFile then deletes the file instead of writing
     * it.
     */
    public static boolean saveJsonObject(String fileName, JSONObject jsonObject) {
        String content = null;

        if (jsonObject != null) {
            content = jsonObject.toString();
        }

        return saveToFile(fileName, content);
    }

    /**
     * As with saveJsonObject, a null array leads saveToFile to delete the file.
     */
    public static boolean saveJsonArray(String fileName, JSONArray jsonArray) {
        String jsonStr = null;

        if (jsonArray != null) {
            jsonStr = jsonArray.toString();
        }

        return saveToFile(fileName, jsonStr);
    }

    /**
     * Mirrors readJsonObject for arrays: an empty name, an empty read or a parse failure all give
     * null.
     */
    public static JSONArray readJsonArray(String fileName) {
        try {
            if (!TextUtils.isEmpty(fileName)) {
                String str = readString(fileName);
                if (!StringUtils.isEmpty(str)) {
                    return new JSONArray(str.trim());
                } else {
                    return null;
                }
            } else {
                Logger2.debug(TAG, "file_name is null , give up read ");
                return null;
            }
        } catch (Throwable e) {
            Logger2.warn(TAG, "can't build " + fileName + " into JSONArray, give up read :" + e);
            return null;
        }
    }

    public static void deleteFile(String name) {
        deleteRecursively(resolveFile(name));
    }

    /**
     * Tries the native removal first and then always runs the Java deletion. Directories are
     * emptied depth first and the first child that fails stops the walk with false. Symbolic links
     * to directories are not descended into, so only the link itself is deleted. Null or missing
     * input gives false.
     */
    public static boolean deleteRecursively(File f) {
        if (f == null || !f.exists()) return false;

        try {
            NativeFile.removeNative(f.getAbsolutePath());
        } catch (Throwable ignored) {
            // fallback
        }


        if (f.isDirectory() && !isSymbolicLink(f)) {
            final File[] children = f.listFiles();
            if (children != null) {
                for (File c : children) {
                    boolean ok = deleteRecursively(c);
                    if (!ok) {
                        return false;
                    }
                }
            }
        }
        return f.delete();
    }

    /**
     * Writes the bytes to a sibling ".tmp" file and syncs it to disk before renaming it over the
     * target. There is no copy fallback: a failed rename returns false and the finally block
     * removes the temp file.
     */
    public static boolean writeBytes(File file, byte[] data) {
        if (file == null || data == null) return false;


        File temp = new File(file.getParent(), file.getName() + ".tmp");
        try {
            try (FileOutputStream fos = new FileOutputStream(temp)) {
                fos.write(data);
                fos.flush();
                fos.getFD().sync();
            }
            return temp.renameTo(file);
        } catch (Exception e) {
            return false;
        } finally {
            if (temp.exists()) {
                temp.delete();
            }
        }
    }

    /**
     * Requires the path to exist, to have a nonzero length and to be readable. An empty file
     * therefore counts as not readable.
     */
    public static boolean isReadable(String path) {
        if (!TextUtils.isEmpty(path)) {
            File target = new File(path);
            return target.exists() && target.length() > 0 && target.canRead();
        }

        return false;
    }

    /**
     * Reads the whole file into memory and passes all its bytes to StringUtils.toHex. It gives
     * null when isReadable rejects the path or when reading throws.
     */
    public static String fileDigest(String path) {
        if (isReadable(path)) {
            try (FileInputStream fis = new FileInputStream(path)) {
                byte[] buf = new byte[8192];
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                int read;
                while ((read = fis.read(buf)) != -1) {
                    bos.write(buf, 0, read);
                }

                return StringUtils.toHex(bos.toByteArray());
            } catch (IOException ignored) {
            }
        }

        return null;
    }


    /**
     * Filters on entry type and then on name. Both flags false lets any type through, while both
     * true rejects everything, since no entry is both a file and a directory. An empty name
     * accepts every entry that passes the type checks.
     */
    public static class FileNameFilter implements FileFilter {
        public static final FileNameFilter FILES_ONLY = new FileNameFilter(true, false);
        public static final FileNameFilter DIRS_ONLY = new FileNameFilter(false, true);
        private final boolean fileOnly;
        private final boolean dirOnly;
        private final String name;
        private final int matchMode;


        public FileNameFilter(boolean fileOnly, boolean dirOnly) {
            this(fileOnly, dirOnly, null, 0);
        }

        /**
         * Accepts only directories whose name equals the given name.
         */
        public static FileNameFilter exactName(String name) {
            return new FileNameFilter(false, true, name, 3);
        }

        public FileNameFilter(boolean fileOnly, boolean dirOnly, String name, int matchMode) {
            this.name = name;
            this.matchMode = matchMode;
            this.fileOnly = fileOnly;
            this.dirOnly = dirOnly;
        }


        @Override
        public boolean accept(File f) {
            if (fileOnly && !f.isFile()) {
                return false;
            } else if (dirOnly && !f.isDirectory()) {
                return false;
            } else if (TextUtils.isEmpty(name)) {
                return true;
            } else {
                // Mode 1 matches a prefix, 2 a suffix, 3 the exact name and 4 a substring. Any
                // other mode rejects the entry.
                switch (matchMode) {
                    case 1:
                        return f.getName().startsWith(name);
                    case 2:
                        return f.getName().endsWith(name);
                    case 3:
                        return f.getName().equals(name);
                    case 4:
                        return f.getName().contains(name);
                    default:
                        return false;
                }
            }
        }
    }

    /**
     * No filters, or a single null filter, lists every child of root. A single filter lists one
     * level. Several filters walk one level deeper per filter, starting from root. A missing root
     * or a root that is not a directory gives null.
     */
    public static File[] listFiles(File root, FileFilter... filter) {
        if (root != null && root.exists() && root.isDirectory()) {
            if (filter != null && filter.length != 0 && (filter.length != 1 || filter[0] != null)) {
                if (filter.length == 1) {
                    return root.listFiles(filter[0]);
                } else {
                    // Each filter is applied one directory level deeper
                    List<File> input = new LinkedList<>();
                    input.add(root);
                    FileFilter[] filterArray = filter;
                    int filterCount = filter.length;

                    // For example, filters (DIRS_ONLY, exactName("x")) first collect root's
                    // subdirectories and then the directories named x inside them. A null filter
                    // at a level accepts every child at that level.
                    for (int index = 0; index < filterCount; ++index) {
                        FileFilter f = filterArray[index];
                        List<File> matched = new LinkedList<>();
                        Iterator<File> iterator = input.iterator();

                        while (iterator.hasNext()) {
                            File temp = iterator.next();
                            File[] files = f != null ? temp.listFiles(f) : temp.listFiles();
                            if (files != null && files.length > 0) {
                                Collections.addAll(matched, files);
                            }
                        }

                        // Once a level matches nothing, the deeper levels cannot match either, so
                        // null is returned early.
                        if (matched.isEmpty()) {
                            return null;
                        }

                        input = matched;
                    }

                    return input.toArray(new File[0]);
                }
            } else {
                return root.listFiles();
            }
        } else {
            return null;
        }
    }

    /**
     * Construction or listing errors, including a null dir, are caught and reported as null.
     */
    public static File[] listFiles(String dir, FileFilter... filters) {
        try {
            return listFiles(new File(dir), filters);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * The name is joined to the Android files directory, so a name containing slashes points into
     * subdirectories. Callers receive null when the files directory is unavailable.
     */
    public static File resolveFile(String name) {
        File dir = ContextHolder.getContext().getFilesDir();
        File file = null;
        if (dir != null) {
            file = new File(dir, name);
        } else {
            Logger2.warn(TAG, "can't get file :" + name);
        }

        return file;
    }

    /**
     * putIfAbsent settles the race when two threads both find no lock. The thread whose insert
     * loses uses the lock already stored, so both end up sharing one instance.
     */
    private static ReentrantLock lockFor(String key) {
        ReentrantLock lock = LOCKS.get(key);
        if (lock == null) {
            ReentrantLock fresh = new ReentrantLock();
            lock = LOCKS.putIfAbsent(key, fresh);
            if (lock == null) {
                lock = fresh;
            }
        }
        return lock;
    }

    /**
     * Drops every hold the current thread has, which undoes reentrant acquisitions too. The map
     * entry is removed only when the lock is idle and nobody is queued. remove(key, lock) deletes
     * the entry only if it is still this same lock instance.
     */
    private static void releaseLock(String key) {
        ReentrantLock lock = LOCKS.get(key);
        if (lock == null) {
            return;
        }

        if (lock.isHeldByCurrentThread()) {
            while (lock.getHoldCount() > 0) {
                lock.unlock();
            }

            if (!lock.hasQueuedThreads() && !lock.isLocked()) {
                LOCKS.remove(key, lock);
            }
        }
    }

    /**
     * Null, directories and missing paths cannot be read as text.
     */
    private static boolean shouldSkip(File f) {
        return f == null ? true : f.isDirectory() || !f.exists();
    }

    public static boolean saveToFile(String filePath, String data) {
        return saveToFile(resolveFile(filePath), data);
    }

    /**
     * Replaces the file's content with HEADER followed by the XORed text. Null or empty text
     * deletes the file instead. A successful native write returns immediately; otherwise the Java
     * path takes the path's lock, writes a ".tmp" sibling and moves it over the target, copying
     * when rename fails.
     */
    public static boolean saveToFile(File f, String s) {

        if (TextUtils.isEmpty(s)) {
            return deleteRecursively(f);
        }


        ensureFileExists(f);

        try {
            if (NativeFile.writeNative(f, s)) {
                return true;
            }
        } catch (Throwable ignored) {
            // fallback
        }


        ReentrantLock lock = lockFor(f.getAbsolutePath());

        File tempFile = null;
        try {
            // A timed-out wait gives false. The finally block still runs, and releaseLock leaves
            // an unheld lock alone.
            if (!lock.tryLock(10, TimeUnit.SECONDS)) {

                Logger2.warn(TAG, "save Failed to acquire file lock within timeout");
                return false;
            }

            tempFile = new File(f.getParent(), f.getName() + ".tmp");
            try (BufferedOutputStream writer = new BufferedOutputStream(new FileOutputStream(tempFile), 8 * 1024)) {
                writer.write(HEADER);
                writeChunked(writer, s);

                boolean result = tempFile.renameTo(f);
                if (!result) {
                    result = copyFile(tempFile, f);
                }
                return result;
            }

        } catch (InterruptedException e) {
            Logger2.warn(TAG, "save Thread interrupted while waiting for file lock");
        } catch (Throwable e) {
            Logger2.warn(TAG, "save fail: " + e.getMessage());
        } finally {
            releaseLock(f.getAbsolutePath());

            if (tempFile != null && tempFile.exists()) {
                tempFile.delete();
            }
        }
        return false;
    }

    /**
     * Text of at most 65536 characters is encoded in one pass, and longer text in 65536-character
     * chunks. Because the XOR works per character, both paths produce the same bytes.
     */
    private static void writeChunked(BufferedOutputStream writer, String s) throws IOException {
        if (s.length() <= 64 * 1024) {
            writer.write(xorString(s).getBytes(StandardCharsets.UTF_8));

        } else {
            final int CHUNK_SIZE = 64 * 1024;
            for (int start = 0; start < s.length(); start += CHUNK_SIZE) {
                int end = Math.min(s.length(), start + CHUNK_SIZE);
                String chunk = s.substring(start, end);
                String encryptedChunk = xorString(chunk);
                byte[] bytes = encryptedChunk.getBytes(StandardCharsets.UTF_8);
                writer.write(bytes);
            }
        }

        writer.flush();
    }


    /**
     * Files larger than 10 MB (10485760 bytes) are refused with null. Otherwise a non-empty native
     * read result is returned directly. If the native read is empty or fails, the file is read
     * under the path's lock through a FileChannel, and HEADER decides whether the content is XORed
     * back.
     */
    public static String readFileString(File f) {
        if (shouldSkip(f)) {
            return null;
        } else if (f.length() > 10 * 1024 * 1024) {
            Logger2.warn(TAG, "File too large to read: " + f.getAbsolutePath() + ", size: " + f.length());
            return null;
        } else {
            try {
                String result = NativeFile.readNative(f.getAbsolutePath());
                if (!StringUtils.isEmpty(result)) {
                    return result;
                }
            } catch (Throwable ignored) {
            }

            ReentrantLock lock = lockFor(f.getAbsolutePath());
            FileChannel channel = null;
            try {
                if (!lock.tryLock(10, TimeUnit.SECONDS)) {
                    Logger2.warn(TAG, "read2String Failed to acquire file lock within timeout");
                    return null;
                }
                channel = new FileInputStream(f).getChannel();
                long fileSize = channel.size();

                boolean isEncrypted = false;
                long headerSize = 0;
                byte[] header = new byte[HEADER.length];
                // The header can only be checked when the file holds at least HEADER.length bytes.
                // Otherwise the file is treated as not encoded and headerSize stays 0.
                if (fileSize >= HEADER.length) {
                    ByteBuffer headerBuffer = ByteBuffer.allocate(HEADER.length);
                    channel.read(headerBuffer);
                    ((Buffer) headerBuffer).flip();
                    headerBuffer.get(header);
                    isEncrypted = Arrays.equals(header, HEADER);
                    headerSize = isEncrypted ? HEADER.length : 0;
                }

                long contentSize = fileSize - headerSize;
                if (contentSize <= 0) {
                    // An encoded file holding only the header decodes to an empty string.
                    return isEncrypted ? "" : new String(header, StandardCharsets.UTF_8);
                }

                // The content is read with one channel read into a direct buffer sized to
                // contentSize, starting right after any header.
                ByteBuffer dataBuffer = ByteBuffer.allocateDirect((int) contentSize);
                channel.position(headerSize);
                channel.read(dataBuffer);
                ((Buffer) dataBuffer).flip();

                byte[] contentBytes = new byte[dataBuffer.remaining()];
                dataBuffer.get(contentBytes);
                String content = new String(contentBytes, StandardCharsets.UTF_8);

                if (isEncrypted) {
                    return xorString(content);
                } else {
                    return new String(header, StandardCharsets.UTF_8) + content;
                }
            } catch (OutOfMemoryError e) {
                Logger2.warn(TAG, "Out of memory reading file: " + f.getAbsolutePath());
                return null;
            } catch (Throwable e) {
                Logger2.warn(TAG, "read fail: " + e.getMessage());
                return null;
            } finally {
                // The channel is closed before the lock is released, and a close error is only
                // logged.
                if (channel != null) {
                    try {
                        channel.close();
                    } catch (Throwable e) {
                        Logger2.warn(TAG, "read fail: " + e.getMessage());
                    }
                }

                releaseLock(f.getAbsolutePath());
            }
        }
    }
}
