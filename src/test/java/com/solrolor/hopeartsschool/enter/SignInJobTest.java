package com.solrolor.hopeartsschool.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solrolor.hopeartsschool.JobTest;
import com.solrolor.hopeartsschool.utils.UserInfoManager;

import org.junit.Test;

/** Sign-in with phone and password, from the launcher. */
public class SignInJobTest extends JobTest {

    @Test
    public void rightPairOpensMainAndStoresUserTokenAndBrands() {
        signIn();
        assertEquals(PHONE, UserInfoManager.getUser().getPhone());
        assertFalse(UserInfoManager.getTokenKey().isEmpty());
        assertTrue(UserInfoManager.getBrand().size() > 0);
    }
}
