/*
 * Hands out IAgent implementations chosen by an integer type code; only AGENTTYPE_CBT (1) is
 * recognised, and it resolves to whatever CBTAgent.getInstance() returns. createAgent also calls
 * init(context) on that instance, while getAgent returns it without initialising it. So getAgent
 * relies on createAgent having been called first. Any other type code logs a warning and yields
 * null.
 */
package com.talletia.iptvclient.android.androidsdk.operation.agent;

import android.content.Context;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.agent.impl.CBTAgent;

/**
 *Agent类型工厂类。
 */
public class AgentFactory
{
    /**日志TAG*/
    @SuppressWarnings("rawtypes")
    public static final String LOG_TAG = AgentFactory.class
            .getSimpleName();

    /**
     * CBT代理类型
     */
    public static final int AGENTTYPE_CBT = 1;
    
    /**
     * 创建代理实例
     * 
     * @param agentType
     * @param context
     * @return
     */
    public static IAgent createAgent(int agentType,Context context)
    {
        IAgent agent = null;

        switch (agentType)
        {
            case AGENTTYPE_CBT:
            {
                agent = CBTAgent.getInstance();
                // init runs on every createAgent call, even when getInstance hands back an
                // instance that was already initialised; getAgent never calls it.
                agent.init(context);
                LogEx.d(LOG_TAG, "Use Agent " + agentType);
                break;
            }
            // Any unrecognised code, for example 2, leaves agent null, so callers of either method
            // must null-check the result.
            default:
            {
                LogEx.w(LOG_TAG, "Agent type[" + agentType + "] not support.");
                break;
            }
        }

        return agent;
    }

    /**
     * 获取代理实例
     * 
     * @param agentType
     * @return
     */
    public static IAgent getAgent(int agentType)
    {
        IAgent agent = null;
        
        switch(agentType)
        {
            case AGENTTYPE_CBT:
            {
                agent = CBTAgent.getInstance();
                LogEx.d(LOG_TAG, "Use Agent " + agentType);
                break;
            }
            default:
            {
                LogEx.w(LOG_TAG, "Agent type[" + agentType + "] not support.");
                break;
            }
        }
        return agent;
    }
}
