/*
 * Gender values; Unknown also serves as the customer list's no-filter value.
 */
package bramevik.prophet.astrology.english.cloud;

public enum Gender {
    Male,
    Female,
    Unknown
}
