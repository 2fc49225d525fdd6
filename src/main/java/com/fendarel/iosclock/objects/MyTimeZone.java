/*
 * Value holder for a time zone entry with a fixed id and zone name and a title that can be
 * changed.
 */
package com.fendarel.iosclock.objects;

public final class MyTimeZone {
	private final int id;
	private String title;
	private final String zoneName;

	public MyTimeZone(int id, String title, String zoneName) {
		super();
		this.id = id;
		this.title = title;
		this.zoneName = zoneName;
	}

	public final int getId() {
		return this.id;
	}

	public final String getTitle() {
		return this.title;
	}

	public final String getZoneName() {
		return this.zoneName;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Combines id, title and zoneName as ((id * 31) + titleHash) * 31 + zoneHash, with null
	 * strings counting 0. Example: id 2 with both strings null gives (62 + 0) * 31 + 0 = 1922. The
	 * result changes after setTitle.
	 */
	@Override
	public int hashCode() {
		int idPart = this.id * 31;
		String text = this.title;
		int zoneHash = 0;
		int hash;
		if (text != null) {
			hash = text.hashCode();
		} else {
			hash = 0;
		}

		hash = (idPart + hash) * 31;
		text = this.zoneName;
		if (text != null) {
			zoneHash = text.hashCode();
		}

		return hash + zoneHash;
	}

	@Override
	public String toString() {
		return "MyTimeZone(id=" + this.id + ", title=" + this.title + ", zoneName=" + this.zoneName + ")";
	}
}
