/*
 * Pairs the QR screen's view, which owns the widgets, the network fetch and the share call, with
 * the presenter that drives setup and encodes links into bitmaps.
 */
package tw.pelrolio.android.ui.QrCode;

import android.graphics.Bitmap;

public interface QrCodeContract {

    interface QrCodeView {
        void initActionBar();

        void initListener();

        void getQrCode(String url, String userName);

        void setQrCode(Bitmap url);

        void share(Bitmap bitmap);
    }

    interface QrCodePresenter {
        void start();

        void generateQrCode(String content);

        void share2();
    }
}
