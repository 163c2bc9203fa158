package com.dravavel.whalelivestream;

import android.app.Activity;
import android.view.View;

import com.dravavel.whalelivestream.module.authenticate.activity.LoginInputActivity;
import com.whalemediamy.whalelive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void withNoStoredUserTheLauncherLeadsToTheLoginForm() throws Exception {
        List<Activity> reached = AppStart.walk(4);
        Activity last = reached.get(reached.size() - 1);
        assertEquals(LoginInputActivity.class, last.getClass());
        assertTrue(last.findViewById(R.id.phoneNumber).getVisibility() == View.VISIBLE);
        assertTrue(last.findViewById(R.id.password).getVisibility() == View.VISIBLE);
    }
}
