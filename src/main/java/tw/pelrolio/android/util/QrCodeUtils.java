package tw.pelrolio.android.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.WriterException;

/**
 * QR code images of the payment screen: the code itself and the code with a logo in its middle.
 */
public class QrCodeUtils {

    public static Bitmap createQrCode(String content) throws WriterException {
        return CommonUtils.createQrCode(content);
    }

    /**
     * Draws the logo over the centre of the code, a fifth of the code's width wide, so the code
     * stays readable. A missing logo gives the code unchanged.
     */
    public static Bitmap addLogo(Bitmap code, Bitmap logo) {
        if (code == null || logo == null) {
            return code;
        }
        int width = code.getWidth();
        int height = code.getHeight();
        int side = width / 5;
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(code, 0, 0, null);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        canvas.drawBitmap(logo, null, new Rect(left, top, left + side, top + side), null);
        return result;
    }
}
