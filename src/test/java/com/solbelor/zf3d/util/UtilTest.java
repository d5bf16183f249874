/*
 * Checks the utility helpers against a Robolectric activity: the feedback mail chooser, the theme,
 * the purchase-code loader and the signing-certificate hash. The config files are read from the
 * test assets, and the package's signatures are replaced in place to control what GetMD5 sees.
 */
package com.solbelor.zf3d.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.solbelor.unityandroidsystem.UnityAndroidSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilTest
{
    final UnityAndroidSystem act = Robolectric.buildActivity(UnityAndroidSystem.class).setup().get();

    @Test
    public void feedbackMailOpensAChooser()
    {
        MailUtil.sendMailToGM(act, "gm@example.com", "Feedback");
        // The mail intent is wrapped in a chooser, so it is read back from the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"gm@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body includes a line giving the app version.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Version: 1.0\n"));
    }

    @Test
    public void setThemeTakesMaterial()
    {
        AndroidUtil.SetTheme(act);
        assertEquals(android.R.style.Theme_Material, act.getThemeResId());
    }

    @Test
    public void purchaseCodesHaveThreeOrFourFields()
    {
        // The row at index 1 holds gem_large's code in field 1. Rows of four fields load too,
        // while a file with two-field rows, or a missing file, gives null rather than an empty
        // list.
        assertEquals("30000002", AndroidUtil.loadTelePurchaseCode(act, "BillingData.config").get(1)[1]);
        assertArrayEquals(new String[]{"a", "b", "c", "d"}, AndroidUtil.loadTelePurchaseCode(act, "four.config").get(0));
        assertNull(AndroidUtil.loadTelePurchaseCode(act, "two.config"));
        assertNull(AndroidUtil.loadTelePurchaseCode(act, "missing.config"));
    }

    @Test
    public void md5OfTheSigningCertificate() throws Exception
    {
        PackageInfo info = shadowOf(act.getPackageManager()).getInternalMutablePackageInfo(act.getPackageName());
        info.signatures = new Signature[0];
        // With no signatures, the result is an empty string, not null.
        assertEquals("", AndroidUtil.GetMD5(act));
        // Signature takes hex text, so the certificate is the two bytes 01 02, and the digest must
        // keep its leading zero to stay 32 digits long.
        info.signatures = new Signature[]{new Signature("0102")};
        // MD5 of the bytes 01 02, which starts with a zero digit.
        assertEquals("0cb988d042a7f28dd5fe2b55b3f5ac7a", AndroidUtil.GetMD5(act));
    }
}
