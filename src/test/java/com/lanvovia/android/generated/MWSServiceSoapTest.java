/*
 * Calls MWSServiceSoap directly with hand-built request objects, against the service started
 * before each test, to check authentication, menu contents and logout. The session created by
 * AppDriver.signIn is shared state. GetMenu is answered only while that session is signed in, and
 * LogOut ends it.
 */
package com.lanvovia.android.generated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import com.lanvovia.android.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class MWSServiceSoapTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * The client is built with the application context and is fresh for each test instance.
	 */
	private final MWSServiceSoap service = new MWSServiceSoap(context);

	@Before
	public void startService() throws Exception {
		AppDriver.startService();
	}

	private Login authenticate(String email, String password) throws Exception {
		Authenticate request = new Authenticate();
		request.email = email;
		request.password = password;
		request.deviceID = "device-1";
		// Unwraps the response down to the Login, which carries Result, UserID and Token.
		return service.Authenticate(request).AuthenticateResult.Authenticate;
	}

	private GetMenuResponse getMenu(String email) throws Exception {
		GetMenu request = new GetMenu();
		request.email = email;
		return service.GetMenu(request);
	}

	@Test
	public void authenticateAcceptsOnlyTheRightPassword() throws Exception {
		Login login = authenticate("john.doe@example.com", "Passw0rd!");
		assertEquals("Success", login.Result);
		assertEquals("1001", login.UserID);
		assertTrue(login.Token.length() > 0);

		Login refused = authenticate("john.doe@example.com", "wrong");
		// A wrong password yields Failure and no token at all, not an empty one.
		assertEquals("Failure", refused.Result);
		assertNull(refused.Token);
	}

	@Test
	public void getMenuListsTheMembersRowsWithTheUnreadCount() throws Exception {
		// Signs in first so that the menu request is authorized.
		AppDriver.signIn("mary.smith@example.com", "Secret#12");
		GetMenuResponse mary = getMenu("mary.smith@example.com");
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < mary.GetMenuResult.MenuDetails.size(); i++) {
			Menu menu = mary.GetMenuResult.MenuDetails.get(i);
			rows.add(menu.NavigateTo + "=" + menu.AllowNavigation + "/" + menu.UnreadMessagesCount);
		}
		// Each row is flattened to NavigateTo=AllowNavigation/UnreadMessagesCount, so one string
		// checks the order, the flags and the counts.
		assertEquals("[Claims=true/0, Eligibility=false/0, Messages=true/0, ID Card=true/0]", rows.toString());

		AppDriver.signIn("john.doe@example.com", "Passw0rd!");
		Menu first = getMenu("john.doe@example.com").GetMenuResult.MenuDetails.get(0);
		assertEquals(2, first.UnreadMessagesCount);
	}

	@Test
	public void afterLogOutTheTokenIsNotAuthorized() throws Exception {
		AppDriver.signIn("john.doe@example.com", "Passw0rd!");
		// An empty LogOut request still ends the session opened by signIn.
		LogOutResponse logOut = service.LogOut(new LogOut());
		assertEquals("Success", logOut.LogOutResult.Logout.Result);

		GetMenuResponse refused = getMenu("john.doe@example.com");
		assertEquals("Not Authorized", refused.getErrorString());
		// The refusal comes back as an error string with a null result, not as an exception.
		assertNull(refused.GetMenuResult);
	}
}
