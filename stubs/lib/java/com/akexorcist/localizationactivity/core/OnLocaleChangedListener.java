// Stand-in for akexorcist Localization's com.akexorcist.localizationactivity.core.OnLocaleChangedListener (minified e.a.a.c.e_2; onAfterLocaleChanged = F, onBeforeLocaleChanged = M).
package com.akexorcist.localizationactivity.core;

public interface OnLocaleChangedListener {
    void onBeforeLocaleChanged();

    void onAfterLocaleChanged();
}
