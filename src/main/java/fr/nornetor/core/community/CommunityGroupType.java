/*
 * Kind of organisation behind a community group.
 */
package fr.nornetor.core.community;

public enum CommunityGroupType {
	ASSOCIATION,
	CITY,
	COMPANY,
	SCHOOL,
	OTHER
}
