/*
 * Keeps a list of server nodes, each exposing a hash value; the list starts empty.
 */
package com.duowan.biz.util;

import java.util.ArrayList;
import java.util.List;

public class ConsistenHash {
	public class ServerNode {
		/**
		 * 服务器结点的hash值
		 */
		private long hash;

		public long getHash() {
			return hash;
		}
	}

	private List<ServerNode> serverNodes;

	public ConsistenHash() {
        serverNodes = new ArrayList<ServerNode>();
	}
}
