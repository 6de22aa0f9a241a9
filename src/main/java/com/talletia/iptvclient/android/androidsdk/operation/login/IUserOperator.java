/*
 * Declares persistence for User records: save or update, delete by int id, and select by string
 * key-value conditions.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login;

import com.talletia.iptvclient.android.androidsdk.operation.login.bean.User;

import java.util.List;
import java.util.Map;

public interface IUserOperator {
    void saveOrUpdate(User user);
    
    void delete(int id);
    
    List<User> select(Map<String,String> condition);
}
