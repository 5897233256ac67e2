/*
 * Builds a sample list that mixes id/parentid Maps with Item beans, passes it to
 * SortService.groupData, and prints the resulting tree, indenting each level by two more spaces.
 */
package com.xl.tree.sort;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups a few Maps and beans into a tree and prints it.
 */
public class Example {
	public static class Item {
		private final String id;
		private final String parentid;

		public Item(String id, String parentid) {
			this.id = id;
			this.parentid = parentid;
		}
		public String getId() { return id; }
		public String getParentid() { return parentid; }
	}

	static Map<String, Object> map(Object id, Object parentid) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", id);
		map.put("parentid", parentid);
		return map;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	static void print(List<Map> nodes, String indent) {
		for (Map node : nodes) {
			System.out.println(indent + node.get("id"));
			// Each node must carry a children list, which groupData sets even on leaves as an
			// empty list; the recursion stops at those empty lists.
			print((List<Map>) node.get("children"), indent + "  ");
		}
	}

	public static void main(String[] args) {
		List<Object> data = Arrays.asList(map("1", null), new Item("2", null),
				new Item("1.1", "1"), map("1.1.1", "1.1"), map("2.1", "2"));
		print(new SortService().groupData(data), "");
	}
}
