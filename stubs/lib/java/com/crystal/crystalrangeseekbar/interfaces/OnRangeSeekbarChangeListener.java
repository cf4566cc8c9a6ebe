// Stand-in for CrystalRangeSeekbar's com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener (minified e.c.a.a.a, valueChanged = a).
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
