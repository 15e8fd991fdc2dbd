/*
 * Empty class with no fields or methods.
 */
package com.ralbevel.science.history.india.bhagavatgeete.read;

public class Item {
}
