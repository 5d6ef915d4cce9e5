/*
 * Drives the QR screen. start configures the view and, when the session holds a user, has the view
 * fetch a link for that user's code. generateQrCode remembers the returned link and shows its
 * encoded bitmap. share2 re-encodes the remembered link at 300 by 300 pixels for sharing.
 */
package tw.pelrolio.android.ui.QrCode;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.util.CommonUtils;

public class QrCodePresenterImpl implements QrCodeContract.QrCodePresenter {

    private QrCodeContract.QrCodeView view;
    private UserRepository userStore;

    private String content; // 二维码的地址

    QrCodePresenterImpl(QrCodeContract.QrCodeView view) {
        this.view = view;
        userStore = SessionManager.getInstance();
    }

    @Override
    public void start() {
        view.initActionBar();
        view.initListener();

        requestQrCode();
    }

    @Override
    public void generateQrCode(String content) {
        // Stored before encoding, so share2 still uses this link even if encoding here fails.
        this.content = content;
        Bitmap bitmap;
        try {
            bitmap = CommonUtils.createQrCode(this.content);
            view.setQrCode(bitmap);
        } catch (WriterException zxingException) {
            // On a failed encode only the stack trace is printed, and the view keeps its previous
            // image.
            zxingException.printStackTrace();
        }
    }

    @Override
    public void share2() {
        Bitmap bitmap = CommonUtils.createQrCodeBitmap(content, 300, 300);
        view.share(bitmap);
    }


    private void requestQrCode() {
        UserInfo userInfo = userStore.getUserInfo();
        if (userInfo != null) {
            // The VERSION_TYPE string resource picks which of two endpoints receives the same
            // request. With no stored user, no request is made at all.
            if (x.app().getString(R.string.VERSION_TYPE).equals("baoli")) {
                view.getQrCode("http://mall-one.example/mall/api/advertisement/generateUrl", userInfo.getUserCode());
            } else {
                view.getQrCode("http://mall-two.example/mall/api/advertisement/generateUrl", userInfo.getUserCode());
            }
        }
    }
}
