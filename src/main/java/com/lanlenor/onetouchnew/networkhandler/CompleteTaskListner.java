/*
 * Callback that receives a response string and the index of the request that produced it.
 */
package com.lanlenor.onetouchnew.networkhandler;

public interface CompleteTaskListner {
	
	public void completeTask(String response, int requestIndexVal);

}
