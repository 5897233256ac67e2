package com.xl.tree.sort;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;

public class SortService {
	private static final String ID_KEY = "id";
	private static final String PARENT_ID_KEY = "parentid";
	private static final String CHILDREN_KEY = "children";
	private static final String EMPTY = "";
	
	@SuppressWarnings("rawtypes")
	public List<Map> groupData (List data) {
		if (data == null || data.size()==0) {
			return new ArrayList<Map>();
		}
		
		String rootKey = new String();
		Object parentKey = EMPTY;
		Map groups = new HashMap();
		//按照父ID进行数据的分组,父ID相同的数据归为一组
		for (int i=0; i<data.size(); i++) {
			Object item = data.get(i);
			Map map = null;
			if (item instanceof Map) {
				map = (Map) item;
			}
			else {
				map = beanToMap(item);
			}
			
			// Items without a parentid form the root group.
			if (map.get(PARENT_ID_KEY) == null) {
				parentKey = EMPTY;
				rootKey = EMPTY;
			}
			else {
				// A parentid may be of any type; BeanUtils.describe gives String values for beans.
				parentKey = map.get(PARENT_ID_KEY);
			}
			
			if (groups.get(parentKey) == null) {
				groups.put(parentKey, new ArrayList());
			}
			List siblings = (List) groups.get(parentKey);
			siblings.add(map);
		}
		
		return this.createData(groups, rootKey);
	}
	
	/**
	 * Sets each node's "children" to its group list, changing the input maps in place; the result
	 * is the root group itself.
	 * When no item is a root, the result is a new empty list.
	 */
	public List<Map> createData(Map groups, String rootKey) {
		List children = (groups.get(rootKey) != null) ? (List) groups.get(rootKey) : new ArrayList();
		int len = children.size();
		for (int i=0; i<len; i++) {
			Map node = (Map) children.get(i);
			// Groups are keyed by parentid values, so an id finds its children only when it equals
			// their parentid, type included.
			List childList = (groups.get(node.get(ID_KEY)) != null) ? (List) groups.get(node.get(ID_KEY)) : new ArrayList();
			node.put(CHILDREN_KEY, childList);
			recursion(childList, groups);
		}
		
		return children;
	}
	
	/**
	 * Walks depth-first; ids and parentids must not form a cycle, or this never returns.
	 */
	public void recursion(List<Map> nodes, Map groups) {
		int len = nodes.size();
		for (int i=0; i<len; i++) {
			Map node = (Map) nodes.get(i);
			List childList = (groups.get(node.get(ID_KEY)) != null) ? (List) groups.get(node.get(ID_KEY)) : new ArrayList();
			node.put(CHILDREN_KEY, childList);
			recursion(childList, groups);
		}
		return;
	}
	
	/**
	 * 使用框架提供的方法转成map
	 * @param object
	 * @return
	 */
	public Map<String, Object> beanToMap(Object object){
		Map<String, Object> map = null;
		try {
			map = BeanUtils.describe(object);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		return map;
	}
}
