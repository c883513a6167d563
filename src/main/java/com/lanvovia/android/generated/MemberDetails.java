/*
 * Carries three string fields as a ksoap2-serializable object. The fields are exposed by index so
 * the serializer can read, describe and fill them, and the class registers itself under the
 * MemberDetails element name.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class MemberDetails extends BaseObject{
	
		public String UserName;
		
		public String UserDetails;
		
		public String LoggedInUser;
	
		
		/**
		 * Indexes 0 to 2 must match getPropertyInfo and setProperty; any other index yields null.
		 */
		@Override
		public Object getProperty(int index) {
			switch (index) {
			case 0:
				return UserName;
			case 1:
				return UserDetails;
			case 2:
				return LoggedInUser;
			
			default:
				return null;
			}
		}
		
		@Override
		public int getPropertyCount() {
			return 3;
		}
		
		/**
		 * Declares each index's element name and type; unknown indexes leave info untouched.
		 */
		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
			switch (index) {
			case 0:
				info.name = "UserName";
				info.type = String.class;
				break;
			case 1:
				info.name = "UserDetails";
				info.type = String.class;
				break;
			case 2:
				info.name = "LoggedInUser";
				info.type = String.class;
				break;
		
			default:
				break;
			}
		}
		
		/**
		 * A non-String value for indexes 0 to 2 throws ClassCastException; other indexes are
		 * ignored.
		 */
		@Override
		public void setProperty(int index, Object value) {
			switch (index) {
			case 0:
				UserName = (String)value;
				break;
			case 1:
				UserDetails = (String)value;
				break;
			case 2:
				LoggedInUser = (String)value;
				break;
			
			default:
				break;
			}
		}
		
		public void register(SoapSerializationEnvelope envelope){
			
			envelope.addMapping("http://www.benefits.example/", "MemberDetails", this.getClass());
		}
		
		
	}
