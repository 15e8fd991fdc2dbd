/*
 * Checks that Article.setShowtime replaces earlier show entries, drops pairs whose name is null,
 * and numbers kept entries by their 1-based position in the input; for names A, null, B the ids
 * are 1 and 3.
 */
package com.ralbevel.app.db;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ArticleTest {

	@Test
	public void setShowtimeRebuildsSkippingNullNamesButKeepingTheirNumbers() {
		Article article = new Article();
		article.setShowtime(new String[] { "X" }, new String[] { "09:00" }, 1);
		article.setShowtime(new String[] { "A", null, "B" }, new String[] { "10:00", "12:00", "14:00" }, 3);

		assertEquals(2, article.tv.size());
		assertEquals(1, article.tv.get(0)._id);
		assertEquals("A", article.tv.get(0)._name);
		assertEquals(3, article.tv.get(1)._id);
		assertEquals("14:00", article.tv.get(1)._show);
	}

}
