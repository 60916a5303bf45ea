/*
 * Encodes text into QR bitmaps and reads text back out with ZXing. saveQrCode builds on
 * createQrBitmap and writes a PNG; decodeQrFile downsamples an image file and passes it to
 * decodeQrCode. Failures come back as null from encoding, saving or a null bitmap, and as an empty
 * string when decoding finds no readable code.
 */
package com.sysato.icebox.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class QrCodeUtils {
    /**
     * Returns null if ZXing cannot encode the content; otherwise the bitmap is exactly width by
     * height.
     */
    public static Bitmap createQrBitmap(String content, int width, int height) {
        Bitmap bitmap = null;

        // 设置编码方式
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        // Quiet zone of two modules around the symbol.
        hints.put(EncodeHintType.MARGIN, 2);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major buffer: pixel (x, y) sits at y * width + x, e.g. width 200 puts (3, 1) at
            // 203.
            int[] pixels = new int[width * height];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Alpha is zero, but RGB_565 keeps no alpha, so dark modules render black
                        // and light ones white.
                        pixels[y * width + x] = 0x00000000;
                    } else {
                        pixels[y * width + x] = 0x00ffffff;
                    }

                }
            }
            bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            System.err.println(e);
        }

        return bitmap;
    }

    /**
     * Replaces any file at savePath, creating missing parent directories; returns the written
     * file, or null if encoding or writing fails, in which case a partly written file is deleted.
     */
    public static File saveQrCode(String content, String savePath, int width, int height) {
        Bitmap qrCode = createQrBitmap(content,width,height);
        if (qrCode == null) {
            return null;
        }

        FileOutputStream os = null;
        File outputFile = null;
        try {
            outputFile = new File(savePath);
            if (outputFile.exists()) {
                outputFile.delete();
            } else {
                if (outputFile.getParentFile().exists() == false) {
                    outputFile.getParentFile().mkdirs();
                }
            }
            outputFile.createNewFile();
            os = new FileOutputStream(outputFile, false);
            // PNG is lossless, so the quality argument has no effect.
            qrCode.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.close();
        } catch (IOException e) {
            System.err.println(e);
            if (outputFile != null && outputFile.exists()) {
                outputFile.delete();
            }
            return null;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The bitmap is recycled on every path once the write ends, since it is created here
            // and never returned.
            qrCode.recycle();
        }
        return outputFile;
    }

    /**
     * decode qrcode
     */
    public static String decodeQrCode(Bitmap qrCode) {
        // Null input yields null, unlike a failed decode, which yields an empty string, so callers
        // can tell the two apart.
        if (qrCode == null) {
            return null;
        }
        Map<DecodeHintType, Object> hints = new HashMap<>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        int[] pixels = new int[qrCode.getWidth() * qrCode.getHeight()];
        // ARGB pixels of the whole image are passed to ZXing, which derives luminance and
        // binarizes them.
        qrCode.getPixels(pixels, 0, qrCode.getWidth(), 0, 0, qrCode.getWidth(), qrCode.getHeight());
        RGBLuminanceSource lsource = new RGBLuminanceSource(qrCode.getWidth(), qrCode.getHeight(), pixels);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(lsource));
        QRCodeReader reader = new QRCodeReader();
        Result result;
        try {
            result = reader.decode(bitmap, hints);
        } catch (Exception e) {
            System.err.println(e);
            return "";
        }
        return result.getText();
    }

    /**
     * decode qrcode from file
     */
    public static String decodeQrFile(String filePath) {
        // First pass reads only the image bounds, so the sample size can be chosen without loading
        // the full bitmap.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // Integer division targets roughly 400 px of height, e.g. 1800 px gives 4 (about 450 px
        // decoded) while 300 px gives 0, raised to 1 below.
        options.inSampleSize = options.outHeight / 400;  //设置选择压缩比例
        if (options.inSampleSize <= 0) {
            options.inSampleSize = 1;
        }
        options.inJustDecodeBounds = false;
        // If the file cannot be decoded this is null and decodeQrCode returns null.
        Bitmap bitMap = BitmapFactory.decodeFile(filePath, options);
        return decodeQrCode(bitMap);
    }

}
