package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

public class G_app_routes implements IJsonMapCreator {
	public G_app_routes() {
		// Never runs; only keeps a reference to Hack.
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public Map<String, Object> createMap() {
		Stack<Object> buildTicket = new Stack<Object>();
		Map<String, Object> root = new LinkedHashMap<String, Object>(1);
		buildTicket.push(root);
		Map<String, Object> map_pop_root = (Map<String, Object>) buildTicket.peek();
		map_pop_root.put("cmp://com.nd.hy.elearning/main", "cmp://com.nd.hy.elearning/forcestudy");
		// Nothing else is pushed, so this peek returns root itself.
		Map<String, Object> result = (Map<String, Object>) buildTicket.peek();
		return result;
	}
}
