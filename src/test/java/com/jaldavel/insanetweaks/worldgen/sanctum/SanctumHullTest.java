/*
 * Checks SanctumHull.shouldBuild over three flag pairs: a hull is built only when the first flag
 * is true and the second is false.
 */
package com.jaldavel.insanetweaks.worldgen.sanctum;

import static org.junit.Assert.*;

import org.junit.Test;

public class SanctumHullTest {

    @Test
    public void builtOnlyWhenRecordedAndNotCleansed() {
        assertTrue(SanctumHull.shouldBuild(true, false));
        assertFalse(SanctumHull.shouldBuild(true, true));
        assertFalse(SanctumHull.shouldBuild(false, false));
    }
}
