package tw.pelrolio.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.chainstrong.httpmodel.HttpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's start: Robolectric builds App from the manifest and runs its onCreate. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appRunsItsInitialisationsAndPointsTheRequestsAtTheServer() {
        Application application = RuntimeEnvironment.getApplication();
        assertSame(application, App.getApplication());
        assertSame(application, HttpManager.app());
        // The Retrofit base address comes from the SERVICE_URL string, on this machine.
        assertEquals("http://127.0.0.1:8089/HM/M_Main/HC/", HttpManager.http().getBaseUrl());
    }
}
