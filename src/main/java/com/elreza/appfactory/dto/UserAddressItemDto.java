/*
 * Stores a shipping address as five strings and lets it pass between Android components as a
 * Parcelable; writeToParcel writes the fields in a fixed order, and CREATOR reads them back in
 * that same order to rebuild the object.
 */
package com.elreza.appfactory.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户收货地址。
 */
public class UserAddressItemDto implements Parcelable {

	private String id;
	private String name;
	private String contact;
	private String streetaddress;
	private String zip;

	/**
	 * Reads id, name, contact, streetaddress and zip in exactly the order writeToParcel writes
	 * them; changing one order without the other puts values into the wrong fields.
	 */
	public static final Parcelable.Creator<UserAddressItemDto> CREATOR = new Parcelable.Creator<UserAddressItemDto>() {
		@Override
		public UserAddressItemDto createFromParcel(Parcel source) {
			UserAddressItemDto item = new UserAddressItemDto();
			item.id = source.readString();
			item.name = source.readString();
			item.contact = source.readString();
			item.streetaddress = source.readString();
			item.zip = source.readString();
			return item;
		}

		@Override
		public UserAddressItemDto[] newArray(int size) {
			return new UserAddressItemDto[size];
		}
	};

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getContact() {
		return contact;
	}

	public String getStreetaddress() {
		return streetaddress;
	}

	public String getZip() {
		return zip;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setStreetaddress(String streetaddress) {
		this.streetaddress = streetaddress;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	@Override
	public int describeContents() {
		// Zero: the parcel holds no special objects such as file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(contact);
		dest.writeString(streetaddress);
		dest.writeString(zip);
	}
}
