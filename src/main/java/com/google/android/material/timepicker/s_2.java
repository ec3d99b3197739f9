/*
 * Controls the text-input mode of the Material time picker. Two ChipTextInputComboView chips, t
 * and u, each wrap an EditText, and an optional toggle group x is checked by f from q.v; t_2
 * passes changes in x to q.r. The constructor wires filters, accessibility delegates, text
 * watchers and key listeners, then fills the fields with e. Chip clicks reach c through u_2, which
 * writes the chip's tag into q.u and checks the matching chip. e detaches the EditText watchers
 * while it rewrites the text, so the rewrite does not reach them.
 */
package com.google.android.material.timepicker;

import accessibility.AccessibilityHelper;

import android.content.Context;
import android.content.res.Resources;
import android.os.IBinder;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.Locale;

public final class s_2 implements n_2 {

    /**
     * Text watchers p_2 of kinds 0 and 1; r is attached to w and s to v.
     */
    public final p_2 r = new p_2(0, this);
    public final p_2 s = new p_2(1, this);
    public final LinearLayout p;
    public final k_2 q;
    public final ChipTextInputComboView t;
    public final ChipTextInputComboView u;
    public MaterialButtonToggleGroup x;
    public final EditText v;
    public final EditText w;

    public s_2(LinearLayout layout, k_2 model) {
        p = layout;
        q = model;

        Resources resources = layout.getResources();
        t = (ChipTextInputComboView) layout.findViewById(2131362507);
        u = (ChipTextInputComboView) layout.findViewById(2131362504);
        TextView tLabel = (TextView) t.findViewById(2131362506);
        TextView uLabel = (TextView) u.findViewById(2131362506);

        tLabel.setText(resources.getString(2131952228));
        tLabel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        uLabel.setText(resources.getString(2131952227));
        uLabel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        // The tag holds the selection type that a click on the chip selects
        t.setTag(2131362935, Integer.valueOf(12));
        u.setTag(2131362935, Integer.valueOf(10));

        // The toggle group is used only when model.r is 0; otherwise x stays null and f returns
        // without doing anything.
        if (model.r == 0) {

            x = (MaterialButtonToggleGroup) layout.findViewById(2131362503);

            t_2 listener = new t_2(1, this);

            x
                    .A
                    .add(listener);

            x.setVisibility(View.VISIBLE);
            f();
        }

        u_2 chipClickListener =
                new u_2(1, this);
        // One listener serves both chips and tells them apart by the tag set above.
        u.setOnClickListener(chipClickListener);
        t.setOnClickListener(chipClickListener);

        // Append the model's filter to the filters each chip already has
        TextView uText = u.r;
        InputFilter[] uFilters = uText.getFilters();
        // Copies the existing filters into an array one longer, so two filters give a length-3
        // array with model.q at index 2, and the earlier filters still apply.
        InputFilter[] uNewFilters = Arrays.copyOf(uFilters, uFilters.length + 1);
        uNewFilters[uFilters.length] = model.q;
        uText.setFilters(uNewFilters);

        TextView tText = t.r;
        InputFilter[] tFilters = tText.getFilters();
        InputFilter[] tNewFilters = Arrays.copyOf(tFilters, tFilters.length + 1);
        tNewFilters[tFilters.length] = model.p;
        tText.setFilters(tNewFilters);

        TextInputLayout uTextInput =
                u.q;
        // v is the EditText of chip u and w that of chip t; e uses both to detach and reattach
        // watchers.
        v = uTextInput.getEditText();

        Resources resources2 = layout.getResources();
        v.setAccessibilityDelegate(new r_2(resources2, 2131952227));
        TextInputLayout tTextInput =
                t.q;
        w = tTextInput.getEditText();
        Resources resources3 = layout.getResources();
        w.setAccessibilityDelegate(new r_2(resources3, 2131952228));
        // One o_2 instance is shared by both fields' key handling and by u's editor actions.
        o_2 inputKeyListener =
                new o_2(u, t, model);

        AccessibilityHelper.setDelegate(
                u.p,
                new q(
                        layout.getContext(), resources, model, 0));
        AccessibilityHelper.setDelegate(
                t.p,
                new q(
                        layout.getContext(), resources, model, 1));

        v.addTextChangedListener(s);
        w.addTextChangedListener(r);

        e(model);

        EditText uEditText = uTextInput.getEditText();
        EditText tEditText = tTextInput.getEditText();
        // u moves on to the next field and t finishes input; only u also gets the editor-action
        // listener.
        uEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
        tEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
        uEditText.setOnEditorActionListener(inputKeyListener);
        uEditText.setOnKeyListener(inputKeyListener);
        tEditText.setOnKeyListener(inputKeyListener);
    }

    @Override
    public final void a() {
        p.setVisibility(View.VISIBLE);
        c(q.u);
    }

    @Override
    public final void b() {
        LinearLayout container = this.p;
        View focused = container.getFocusedChild();
        if (focused != null) {
            Context context = focused.getContext();
            InputMethodManager imm = context.getSystemService(InputMethodManager.class);
            if (imm != null) {
                IBinder windowToken = focused.getWindowToken();
                imm.hideSoftInputFromWindow(windowToken, 0);
            }
        }
        container.setVisibility(View.GONE);
    }

    /**
     * Stores the selection in q.u and checks t only for 12 and u only for 10; any other value
     * unchecks both.
     */
    public final void c(int selection) {
        q.u = selection;
        boolean checked = selection == 12;
        t.setChecked(checked);
        boolean checked2 = selection == 10;
        u.setChecked(checked2);
        f();
    }

    /**
     * Makes the same check update as c from the stored q.u, without writing the model or touching
     * the toggle group.
     */
    public final void d() {
        k_2 model = this.q;
        boolean checked = model.u == 12;
        t.setChecked(checked);
        boolean checked2 = model.u == 10;
        u.setChecked(checked2);
    }

    public final void e(k_2 model) {
        p_2 watcher = s;
        TextView vText = this.v;
        vText.removeTextChangedListener(watcher);
        p_2 watcher2 = r;
        TextView wText = this.w;
        wText.removeTextChangedListener(watcher2);
        Locale locale = p.getResources().getConfiguration().locale;
        // Both values are padded to two digits in the current locale, so 7 becomes "07".
        String tValue = String.format(locale, "%02d", Integer.valueOf(model.t));
        String uValue = String.format(locale, "%02d", Integer.valueOf(model.h()));

        ChipTextInputComboView tChip = t;
        String format = k_2.a(tChip.getResources(), tValue, "%02d");
        tChip.p.setText(format);
        // Empty text from k_2.a leaves the chip's field unchanged. Otherwise the chip's own
        // watcher s is detached while the text is set, so setting it does not fire that watcher.
        if (!TextUtils.isEmpty(format)) {
            p_2 watcher3 = tChip.s;
            TextView textView2 = tChip.r;
            textView2.removeTextChangedListener(watcher3);
            textView2.setText(format);
            textView2.addTextChangedListener(watcher3);
        }

        ChipTextInputComboView uChip = u;
        String format2 = k_2.a(uChip.getResources(), uValue, "%02d");
        uChip.p.setText(format2);
        if (!TextUtils.isEmpty(format2)) {
            p_2 watcher4 = uChip.s;
            TextView textView4 = uChip.r;
            textView4.removeTextChangedListener(watcher4);
            textView4.setText(format2);
            textView4.addTextChangedListener(watcher4);
        }

        vText.addTextChangedListener(watcher);
        wText.addTextChangedListener(watcher2);
        f();
    }

    public final void f() {
        MaterialButtonToggleGroup toggleGroup = this.x;
        if (toggleGroup == null) {
            return;
        }
        // A q.v of 0 checks one button, and any other value checks the second.
        int checkId = q.v == 0 ? 2131362501 : 2131362502;
        toggleGroup.f(checkId, true);
    }

    @Override
    public final void invalidate() {
        e(q);
    }
}
