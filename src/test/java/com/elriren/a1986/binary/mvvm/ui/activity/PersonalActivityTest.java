/*
 * Sets the static AppConfig user fields, opens PersonalActivity and checks that the name, sex and
 * phone views show those values unchanged.
 */
package com.elriren.a1986.binary.mvvm.ui.activity;

import android.widget.TextView;

import com.elriren.a1986.app.constant.AppConfig;
import com.elriren.ti.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

    @Test
    public void showsTheSignedInUser() {
        AppConfig.userName = "a1986";
        AppConfig.sex = "1";
        AppConfig.mobilePhone = "13800000000";
        AppConfig.userPic = "";
        PersonalActivity activity = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        assertEquals("a1986", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        // The sex is shown as the stored "1", not mapped to a word.
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("13800000000", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
    }
}
