/*
 * Part of the MWS stand-in (see MwsServer): the account options: password, login e-mail,
 * notifications, paperless EOBs and PHI sharing.
 */
package mws;

import java.util.Map;

import org.w3c.dom.Element;

class AccountOps {

	static void register(Map<String, MwsServer.Operation> operations) {
		operations.put("GetEOBAvailability", AccountOps::getEOBAvailability);
		operations.put("GetEOBRegistrationStatus", AccountOps::getEOBRegistrationStatus);
		operations.put("ChangeEOBStatus", AccountOps::changeEOBStatus);
		operations.put("ChangeMessagePreference", AccountOps::changeMessagePreference);
		operations.put("ChangeMessageNotification", AccountOps::changeMessageNotification);
		operations.put("ChangeCurrentPassword", AccountOps::changeCurrentPassword);
		operations.put("ChangeRegistrationInformation", AccountOps::changeRegistrationInformation);
		operations.put("GetDependentsForPHIAuthorization", AccountOps::getDependentsForPHIAuthorization);
		operations.put("UpdateDependentsForPHIAuthorization", AccountOps::updateDependentsForPHIAuthorization);
	}

	/** The member's account settings: feature flags, paperless EOB status and e-mail notification. */
	static Element account(Element member) {
		return Data.children(member, "account").get(0);
	}

	static boolean flag(Element account, String name) {
		return Boolean.parseBoolean(account.getAttribute(name));
	}

	/** Paperless EOBs are offered to the member; MyInfo members always get them too. */
	static boolean eobAvailable(Element account) {
		return flag(account, "eob") || flag(account, "myInfo");
	}

	static Element memberById(Call call) {
		return call.data().member(call.param("userID").trim());
	}

	/** The three feature flags of the member with this e-mail, always all sent. */
	static void getEOBAvailability(Call call, X result) {
		X status = result.child("EOBAuthorizationStatus");
		Element member = call.data().memberByEmail(call.param("emailID"));
		if (member == null) {
			status.add("Error", "No member is registered with " + call.param("emailID") + ".");
			return;
		}
		Element account = account(member);
		status.add("IsEOBAvailable", String.valueOf(eobAvailable(account)))
				.add("IsPHIAvailable", String.valueOf(flag(account, "phi")))
				.add("IsMyInfoAvailable", String.valueOf(flag(account, "myInfo")));
	}

	/** ON, OFF or PENDING; OFF for members who are not offered paperless EOBs. */
	static void getEOBRegistrationStatus(Call call, X result) {
		X status = result.child("RegistrationStatus");
		Element member = call.data().memberByEmail(call.param("emailID"));
		if (member != null) {
			Element account = account(member);
			status.add("EEOBsStatus", eobAvailable(account) ? account.getAttribute("eobStatus") : "OFF");
		}
	}

	/** Opting in waits for the e-mail confirmation (PENDING); opting out turns paperless EOBs OFF. */
	static void changeEOBStatus(Call call, X result) {
		X status = result.child("Status");
		Element member = memberById(call);
		if (member == null) {
			status.add("Result", "No member has the user id " + call.param("userID") + ".");
			return;
		}
		account(member).setAttribute("eobStatus",
				Boolean.parseBoolean(call.param("isPaperlessEOB").trim()) ? "PENDING" : "OFF");
		status.add("Result", "Success");
	}

	/** Reads (despite its name) whether the member gets e-mail notifications of new messages. */
	static void changeMessagePreference(Call call, X result) {
		X preference = result.child("Preference");
		Element member = memberById(call);
		preference.add("DefaultPreference", String.valueOf(member != null && flag(account(member), "notify")));
	}

	/** Stores the notification choice: emailNotify 1 is on, anything else off. */
	static void changeMessageNotification(Call call, X result) {
		X notify = result.child("NotifyMessage");
		Element member = call.data().memberByEmail(call.param("emailID"));
		if (member == null) {
			notify.add("NotifyMessageResult", "No member is registered with " + call.param("emailID") + ".");
			return;
		}
		account(member).setAttribute("notify", String.valueOf("1".equals(call.param("emailNotify").trim())));
		notify.add("NotifyMessageResult", "Success");
	}

	/** Sets the new password when the current one is right; the session stays open. */
	static void changeCurrentPassword(Call call, X result) {
		X change = result.child("ChangePasswordResult");
		Element member = memberById(call);
		if (member == null || !member.getAttribute("password").equals(call.param("currentPassword"))) {
			change.add("Result", "The current password is not correct.");
			return;
		}
		member.setAttribute("password", call.param("newPassword"));
		change.add("Result", "Success");
	}

	/** Moves the login to the new e-mail when the old e-mail and the password are right. */
	static void changeRegistrationInformation(Call call, X result) {
		X registration = result.child("Registration");
		Element member = memberById(call);
		String newEmail = call.param("newEmailID").trim();
		if (member == null || !member.getAttribute("email").equalsIgnoreCase(call.param("oldEmailID").trim())
				|| !member.getAttribute("password").equals(call.param("password"))) {
			registration.add("ChangeResult", "The current e-mail or the password is not correct.");
		} else if (call.data().memberByEmail(newEmail) != null) {
			registration.add("ChangeResult", "The e-mail " + newEmail + " is already registered.");
		} else {
			member.setAttribute("email", newEmail);
			registration.add("ChangeResult", "Success");
		}
	}

	/** The member's dependents, each with whether their health information is shared. */
	static void getDependentsForPHIAuthorization(Call call, X result) {
		X details = result.child("PHIDetails");
		Element member = memberById(call);
		if (member == null) {
			details.add("Error", "No member has the user id " + call.param("userID") + ".");
			return;
		}
		X family = details.child("FamilyDetails");
		for (Element dependent : Data.children(member, "dependent")) {
			family.child("PHIUserFamilyDetails")
					.add("Name", dependent.getAttribute("Name"))
					.add("BirthDate", dependent.getAttribute("BirthDate"))
					.add("DepSSN", dependent.getAttribute("DepSSN"))
					.add("AllowPHI", String.valueOf(flag(dependent, "AllowPHI")));
		}
	}

	/** familyDetails is "Name,DepSSN,1|0", read from the right since a name may hold commas. */
	static void updateDependentsForPHIAuthorization(Call call, X result) {
		X update = result.child("UpdateFamily");
		Element member = memberById(call);
		String details = call.param("familyDetails");
		int flagAt = details.lastIndexOf(',');
		int ssnAt = flagAt < 0 ? -1 : details.lastIndexOf(',', flagAt - 1);
		if (member != null && ssnAt >= 0) {
			String ssn = details.substring(ssnAt + 1, flagAt).trim();
			for (Element dependent : Data.children(member, "dependent")) {
				if (dependent.getAttribute("DepSSN").equals(ssn)) {
					dependent.setAttribute("AllowPHI", String.valueOf("1".equals(details.substring(flagAt + 1).trim())));
					update.add("Updated", "true");
					return;
				}
			}
		}
		update.add("Error", "No dependent matches " + details + ".").add("Updated", "false");
	}
}
