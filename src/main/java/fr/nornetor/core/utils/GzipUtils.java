/*
 * Gzip-compresses text to bytes and back. The Base64 wrappers turn those bytes into a string, so
 * compress pairs with decompress and compressToBytes pairs with decompressFromBytes.
 */
package fr.nornetor.core.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils
{
    public static String compress(String uncompressedText) throws IOException
    {
        // Base64.DEFAULT inserts line breaks in long output; decompress decodes with the same
        // flag, so the two match.
        return Base64.encodeToString(compressToBytes(uncompressedText), Base64.DEFAULT);
    }

    public static byte[] compressToBytes(String uncompressedText) throws IOException
    {
        // The text length is only an initial capacity guess, and the buffer grows as needed.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(uncompressedText.length());
        GZIPOutputStream gzipOS = new GZIPOutputStream(baos);
        // getBytes uses the platform default charset, and the decompressed bytes are turned back
        // into text with that same default.
        gzipOS.write(uncompressedText.getBytes());
        // Closing the gzip stream writes its trailer, so the bytes must be taken after close, not
        // before.
        gzipOS.close();
        byte[] bytes = baos.toByteArray();
        baos.close();
        return bytes;
    }

    public static String decompress(String base64Input) throws IOException
    {
        return decompressFromBytes(Base64.decode(base64Input, Base64.DEFAULT));
    }

    public static String decompressFromBytes(byte[] input) throws IOException
    {
        ByteArrayInputStream bais = new ByteArrayInputStream(input);
        // Reads the decompressed data in 32-byte chunks until read returns -1.
        GZIPInputStream gzipIS = new GZIPInputStream(bais, 32);
        // Bytes are collected before decoding so multi-byte characters are not split between chunks
        ByteArrayOutputStream decompressed = new ByteArrayOutputStream();
        byte[] data = new byte[32];
        int bytesRead;
        try
        {
            while ((bytesRead = gzipIS.read(data)) != -1)
            {
                decompressed.write(data, 0, bytesRead);
            }
        }
        finally
        {
            // Closes the gzip stream even when corrupt input makes read throw an IOException.
            gzipIS.close();
        }
        bais.close();
        return decompressed.toString();
    }
}
