/*
 * Checks that SortService builds a tree from a flat list mixing maps and beans, linking each entry
 * under its parent's id in a "children" list. It also checks that beans are turned into maps of
 * string values. The service under test is stateless across these tests, so one shared instance is
 * used.
 */
package com.xl.tree.sort;

import static com.xl.tree.sort.Example.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.xl.tree.sort.Example.Item;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class SortServiceTest {
	// Its only getter always throws, so beanToMap is expected to return null instead of passing
	// the exception on.
	public static class Broken {
		public String getId() {
			throw new IllegalStateException("broken");
		}
	}

	private final SortService service = new SortService();

	@Test
	public void groupDataBuildsTreeFromMapsAndBeans() {
		Map root = map("1", null);
		Map grandchild = map("1.1.1", "1.1");
		List<Map> tree = service.groupData(Arrays.asList(root, new Item("1.1", "1"), grandchild, new Item("2", null)));

		assertEquals(2, tree.size());
		// The caller's own root map is returned, so children are written into the maps that were
		// passed in.
		assertSame(root, tree.get(0));
		assertEquals("2", tree.get(1).get("id"));
		// A leaf gets an empty children list rather than no key.
		assertEquals(Collections.emptyList(), tree.get(1).get("children"));
		List<Map> children = (List<Map>) root.get("children");
		assertEquals("1.1", children.get(0).get("id"));
		assertEquals(Arrays.asList(grandchild), children.get(0).get("children"));
		assertEquals(Collections.emptyList(), grandchild.get("children"));

		// Ids given as numbers still link the child 2 under parent 1.
		Map numbered = map(2, 1);
		assertEquals(Arrays.asList(numbered), service.groupData(Arrays.asList(map(1, null), numbered)).get(0).get("children"));
	}

	@Test
	public void beanToMapGivesStringsOrNullWhenAGetterThrows() {
		Map<String, Object> map = service.beanToMap(new Item("7", "3"));
		assertEquals("7", map.get("id"));
		assertEquals("3", map.get("parentid"));
		assertNull(service.beanToMap(new Broken()));
	}

	@Test
	public void groupDataOfNullEmptyOrRootlessListIsEmpty() {
		assertTrue(service.groupData(null).isEmpty());
		assertTrue(service.groupData(Collections.emptyList()).isEmpty());
		// The only entry's parent "0" names no entry, yet it is not made a root, so the result is
		// empty.
		assertTrue(service.groupData(Arrays.asList(map("1", "0"))).isEmpty());
	}
}
