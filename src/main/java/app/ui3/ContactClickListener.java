/*
 * Handles taps on the contact screen, and the constructor's mode chooses the channel. Mode 0 opens
 * a chooser for an email with a preset recipient, subject and body. Mode 1 opens the dialer with a
 * fixed number. Any other value opens a fixed link through a VIEW intent. Each start is wrapped,
 * so a device with no matching app just ignores the tap.
 */
package app.ui3;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galrolor.dorbedex.Activities.CallUsActivity;

public final class ContactClickListener implements View.OnClickListener {

    public final int mode;
    public final CallUsActivity activity;

    public ContactClickListener(CallUsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                CallUsActivity activity = this.activity;

                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    // The chooser offers apps that accept this MIME type. The recipient, subject
                    // and body are passed as standard extras.
                    intent.setType("application/octet-stream");
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{"info@shop.example"});
                    intent.putExtra("android.intent.extra.SUBJECT", "پشتیبانی فروشگاه نمونه");
                    intent.putExtra("android.intent.extra.TEXT", "پیام");
                    activity.startActivity(Intent.createChooser(intent, "ارسال ایمیل به فروشگاه نمونه.."));
                } catch (Exception ignored) {
                }
                return;
            }
            case 1: {
                CallUsActivity activity = this.activity;

                try {
                    // ACTION_DIAL only fills in the number and the user still places the call, so
                    // no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:02100000000"));
                    activity.startActivity(intent);
                } catch (Exception ignored) {
                }
                return;
            }
            default: {
                CallUsActivity activity = this.activity;

                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("http://t.me/exampleshopadmin"));
                    activity.startActivity(intent);
                } catch (Exception ignored) {
                }
                return;
            }
        }
    }
}
