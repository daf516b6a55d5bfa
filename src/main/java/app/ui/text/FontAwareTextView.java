/*
 * Text view that applies line height from Material text attributes, gated by a theme boolean that
 * defaults to on. At construction, a line height set on the view or its default style wins. Only
 * when none resolves is the line height read from the view's text appearance style. Later
 * setTextAppearance calls reapply the line height of the new appearance.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

import com.google.android.material.R;

public class FontAwareTextView extends AppCompatTextView {

    public FontAwareTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FontAwareTextView(Context context, AttributeSet attrs, int defStyle) {
        // The context is wrapped with the Material theme overlay before it reaches the superclass,
        // so the lookups in applyFontAttributes read the overlaid theme through getContext.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyle, 0), attrs, defStyle);
        applyFontAttributes(attrs, defStyle, 0);
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (isFontFeatureEnabled(context)) {
            applyLineHeight(context.getTheme(), resId);
        }
    }

    private void applyLineHeight(Resources.Theme theme, int style) {
        // android:lineHeight is checked before the app lineHeight attribute; a style with neither
        // leaves the current line height untouched.
        TypedArray a = theme.obtainStyledAttributes(style, R.styleable.MaterialTextAppearance);
        int lineHeight = getFirstValidDimension(
                getContext(),
                a,
                R.styleable.MaterialTextAppearance_android_lineHeight,
                R.styleable.MaterialTextAppearance_lineHeight
        );
        a.recycle();

        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    private static boolean isFontFeatureEnabled(Context context) {
        // A missing attribute resolves to true, so the behaviour is on unless a theme turns it
        // off.
        return MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true);
    }

    private static int getFontFamilyResId(Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        // Yields the resource id of the view's text appearance style, or -1 when none is set.
        int fontFamilyResId = a.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
        a.recycle();
        return fontFamilyResId;
    }

    private void applyFontAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        if (isFontFeatureEnabled(context)) {
            Resources.Theme theme = context.getTheme();
            if (!hasLineHeightAttr(context, theme, attrs, defStyleAttr, defStyleRes)) {
                int fontFamilyResId = getFontFamilyResId(theme, attrs, defStyleAttr, defStyleRes);
                if (fontFamilyResId != -1) {
                    applyLineHeight(theme, fontFamilyResId);
                }
            }
        }
    }

    private static int getFirstValidDimension(Context context, TypedArray a, int... ids) {
        int dimension = -1;
        // Stops at the first attribute that resolves to a non-negative size, so argument order
        // sets priority; returns -1 when none resolves.
        for (int i = 0; i < ids.length && dimension < 0; i++) {
            dimension = MaterialResources.getDimensionPixelSize(context, a, ids[i], -1);
        }
        return dimension;
    }

    private static boolean hasLineHeightAttr(Context context, Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        int dimension = getFirstValidDimension(
                context,
                a,
                R.styleable.MaterialTextView_android_lineHeight,
                R.styleable.MaterialTextView_lineHeight
        );
        a.recycle();
        // True when either line height attribute resolves from the view's attributes, its default
        // style attribute or its style resource.
        return dimension != -1;
    }

}
