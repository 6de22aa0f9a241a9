/*
 * Turns a bean into a list of row maps by calling its public getX/isX getters through reflection.
 * Superclass fields are gathered first by recursion. memberMap records field names already
 * visited, so a name is read only once per conversion. Simple-valued fields (String, primitive,
 * Number) are copied into every row. Array fields spread one element per row, and nested objects
 * are converted separately and merged row by row. The public bean2List clears memberMap, so nested
 * objects and array elements are converted with fresh instances to keep the caller's visited names
 * intact.
 */
package com.talletia.iptvclient.android.androidsdk.operation.common;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 对象属性转为Map数据类<br>
 * 
 */
public class BeanReflectDataList
{
	/**日志TAG*/
    @SuppressWarnings("rawtypes")
    private static final String LOG_TAG = BeanReflectDataList.class.getSimpleName();

    /** 记录遍历过的Field字段，避免父类与子类重复的问题 **/
    protected Vector<String> memberMap = new Vector<String>();

    /**
     * 外部接口。
     * <ol>
     * <li>支持Object，及其父类的转换
     * <li>支持Object中成员为对象的转换
     * <li>支持Object中成员为Array的转换
     * </ol>
     * 
     * @param obj 需要转换的Object
     * @param fields 指定需要取值的字段
     * @return
     */
    public List<Map<String, Object>> bean2List(Object obj, List<String> fields)
    {
        // Stays null when obj is null, which callers can tell apart from the empty list produced
        // for an empty fields list.
        List<Map<String, Object>> datalist = null;

        if (null == obj)
        {
            LogEx.w(LOG_TAG, "Object is null.");
        }
        else
        {
            // memberMap lives on the instance, so without clearing it, names seen in an earlier
            // conversion would hide same-named fields of this bean.
            memberMap.clear();
            // Starting from the runtime class means the subclass's declared fields are covered
            // here, and its superclasses are reached by the recursion inside.
            datalist = bean2List(obj.getClass(), obj, fields);
        }
        return datalist;
    }

    /**
     * 递归方法。
     * <ol>
     * <li>可以将一个Bean的属性转换成List,不支持Map,特殊类型用对象化的原生类型
     * <li>可以将一个数组转换成List，不支持MAP,特殊类型用对象化的原生类型
     * </ol>
     * 
     * @param cls Class 需要转换的Class
     * @param obj Object 需要转换的Object
     * @param fields List<String> 指定需要取值的字段
     * @return List<Map<String, Object>>
     */
    private List<Map<String, Object>> bean2List(Class<?> cls, Object obj, List<String> fields)
    {
        // Any invalid argument returns null; the array and nested-object branches skip null
        // sub-results instead of failing.
        List<Map<String, Object>> datalist = null;

        if (null == obj)
        {
            LogEx.w(LOG_TAG, "Object is null.");
        }
        else if (null == cls)
        {
            LogEx.w(LOG_TAG, "Class is null.");
        }
        else if (null == fields)
        {
            LogEx.w(LOG_TAG, "Fields is null.");
        }
        else if (!cls.isAssignableFrom(obj.getClass()))
        {
            // The getters are looked up on cls but invoked on obj, so cls must be obj's class or
            // one of its superclasses.
            LogEx.w(LOG_TAG, obj + " is not " + cls.getName());
        }
        else if (0 == fields.size())
        {
            // An empty fields list returns no rows without any reflection, even for array or
            // object members.
            datalist = new ArrayList<Map<String, Object>>();
        }
        else
        {
            datalist = new ArrayList<Map<String, Object>>();

            /** 分别处理java类本身定义的，与自定义的类属性 **/
            if ((null != cls.getSuperclass()) && (Object.class != cls.getSuperclass())
                    && !Number.class.isAssignableFrom(cls))
            {
                /** 取出父类的属性 **/
                List<Map<String, Object>> tempdatalist = bean2List(cls.getSuperclass(), obj, fields);
                // The superclass recursion runs before this class's own fields, so its field names
                // enter memberMap first and a same-named field declared here is later skipped.
                if (null != tempdatalist)
                {
                    /** 填充父类的属性 **/
                    for (Map<String, Object> map : tempdatalist)
                    {
                        datalist.add(map);
                    }
                }
            }

            /** Bean原生类型的不再递归取Field值 **/
            if (cls.isPrimitive() || String.class == cls || Number.class.isAssignableFrom(cls))
            {
                // Reached when obj itself is a String or Number, such as an element of an
                // Object[]. For the Integer 5 with fields ["count"], it yields one row {count:
                // "5"}; the key is always fields.get(0) and the value is the toString form.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put(fields.get(0), obj.toString());
                datalist.add(map);
            }
            else
            {
                // getDeclaredFields covers only this class, including private and static fields;
                // inherited fields come from the recursion above.
                Field[] members = cls.getDeclaredFields();
                for (Field field : members)
                {
                    String fieldname = field.getName();
                    /** 去掉子类与父类重复Field的问题 **/
                    if (memberMap.contains(fieldname))
                    {
                        continue;
                    }
                    else
                    {
                        memberMap.add(fieldname);
                    }

                    /** 原生类型的属性只取fields中指定的 **/
                    Class<?> clazz = field.getType();
                    // Only simple-typed fields are filtered against the fields list; array and
                    // object fields are always descended into, so simple fields nested inside them
                    // can still match.
                    if ((String.class == clazz) || clazz.isPrimitive() || Number.class.isAssignableFrom(clazz))
                    {
                        if (fields.contains(fieldname) == false)
                        {
                            LogEx.d(LOG_TAG, "Field \"" + fieldname + "\" not need.Ignore.");
                            continue;
                        }
                    }

                    // For the field "name", this builds "Name", so the getter tried is getName.
                    fieldname = fieldname.substring(0, 1).toUpperCase() + fieldname.substring(1);
                    String methodname = "get" + fieldname;
                    try
                    {
                        Method method;
                        try
                        {
                            // getMethod finds public methods only, including inherited ones; a
                            // field without a public getter ends in the NoSuchMethodException
                            // handler below.
                            method = cls.getMethod(methodname);
                        }
                        catch (NoSuchMethodException e)
                        {
                            // Only a primitive boolean field gets the isX fallback; for example,
                            // "active" tries isActive. A Boolean wrapper field has no fallback.
                            if (boolean.class != clazz)
                            {
                                throw e;
                            }
                            method = cls.getMethod("is" + fieldname);
                        }
                        Object member = method.invoke(obj);
                        // A null getter result adds no key to any row.
                        if (null == member)
                        {

                        }
                        /** 数组转Map数据 **/
                        else if (clazz.isArray())
                        {
                            if (member.getClass().isArray())
                            {
                                int len = Array.getLength(member);
                                // Rows are grown to the array length, and new rows copy row 0; so
                                // with row 0 {id: 7} and an array of 3, the rows become {id: 7}
                                // three times.
                                if (datalist.size() < len)
                                {
                                    fillListMap(datalist, len);
                                }

                                clazz = clazz.getComponentType();
                                if (String.class == clazz || clazz.isPrimitive() || Number.class.isAssignableFrom(clazz))
                                {
                                    /** 数组的原生类型，直接转换 **/
                                    for (int i = 0; i < len; i++)
                                    {
                                        Map<String, Object> data = datalist.get(i);
                                        // Element i goes into row i under the field's own name;
                                        // int[] scores {3, 4} gives row0 scores=3 and row1
                                        // scores=4. Array.get boxes primitive elements.
                                        data.put(field.getName(), Array.get(member, i));
                                    }
                                }
                                else
                                {
                                    for (int i = 0; i < len; i++)
                                    {
                                        /** 每一个元素递归取值 **/
                                        List<Map<String, Object>> tempdatalist = new BeanReflectDataList()
                                                .bean2List(Array.get(member, i), fields);
                                        // Each element is converted by a fresh instance; a null
                                        // element gives a null list and leaves row i unchanged.
                                        if (null != tempdatalist)
                                        {
                                            int dimension = tempdatalist.size();
                                            // Each element is expected to yield one row; if it
                                            // yields more, all of them are merged into row i, and
                                            // later keys overwrite earlier ones.
                                            if (dimension > 1)
                                            {
                                                LogEx.w(LOG_TAG, "Dimension > 1.Not Expected. Please check");
                                            }

                                            /**
                                             * 如果当前List元素数不够，则通过第一个元素复制填充
                                             */
                                            if (datalist.size() < dimension)
                                            {
                                                fillListMap(datalist, len);
                                            }

                                            Map<String, Object> data = datalist.get(i);
                                            for (Map<String, Object> obj2 : tempdatalist)
                                            {
                                                for (String key : obj2.keySet())
                                                {
                                                    data.put(key, obj2.get(key));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else
                            {
                                LogEx.w(LOG_TAG, "Member \"" + field.getName() + "\" must be array.Error.");
                                return null;
                            }
                        }
                        /** 原生类型直接填充到所有元素 **/
                        else if ((String.class == clazz) || clazz.isPrimitive() || Number.class.isAssignableFrom(clazz))
                        {
                            // This makes sure at least one row exists, then writes the same value
                            // into every current row; rows created later copy row 0, so they carry
                            // it too.
                            fillListMap(datalist, 1);
                            for (Map<String, Object> data : datalist)
                            {
                                data.put(field.getName(), member);
                            }
                        }
                        /** 对象递归取值 **/
                        else
                        {
                            // A fresh instance is used because the public bean2List clears
                            // memberMap, which would otherwise discard this conversion's visited
                            // names.
                            List<Map<String, Object>> tempdatalist = new BeanReflectDataList()
                                    .bean2List(member, fields);
                            if (null != tempdatalist)
                            {
                                int dimension = tempdatalist.size();
                                // Row i of the nested result is merged into row i here; any rows
                                // beyond the nested row count receive none of its keys.
                                fillListMap(datalist, dimension);

                                for (int i = 0; i < dimension; i++)
                                {
                                    Map<String, Object> obj2 = tempdatalist.get(i);
                                    Map<String, Object> data = datalist.get(i);
                                    for (String key : obj2.keySet())
                                    {
                                        data.put(key, obj2.get(key));
                                    }
                                }
                            }
                        }
                    }
                    catch (NoSuchMethodException e)
                    {
                        // A missing getter only skips this field; its name stays in memberMap, and
                        // the loop continues with the next field.
                        LogEx.w(LOG_TAG, "Miss getXXX() method." + e.getMessage());
                    }
                    catch (IllegalArgumentException e)
                    {
                        LogEx.w(LOG_TAG, "Argument illegal." + e.getMessage());
                    }
                    catch (IllegalAccessException e)
                    {
                        LogEx.w(LOG_TAG, "Method invisiable." + e.getMessage());
                    }
                    catch (InvocationTargetException e)
                    {
                        // Raised when the getter itself throws; the field is skipped and the rows
                        // built so far are kept.
                        LogEx.w(LOG_TAG, "Method invoke failed." + e.getMessage());
                    }
                }
            }
        }

        return datalist;
    }

    /**
     * 将List集合扩充到指定的容量。<br>
     * 如果原有的List为空，则新扩充的容量填充为空的HashMap;<br>
     * 如果原有的List不为空，则新扩充的容量填充为原来容量中第一个HashMap的复制<br>
     * 复制为浅拷贝，Map中的引用对象会被共享<br>
     * 
     * @param datalist List<Map<String, Object>>
     * @param dimension int
     */
    private void fillListMap(List<Map<String, Object>> datalist, int dimension)
    {
        // A dimension of zero or less leaves the list untouched, which covers a nested result with
        // no rows.
        if (dimension > 0)
        {
            if (null == datalist)
            {
                datalist = new ArrayList<Map<String, Object>>();
            }

            // For a list of size 1 and a dimension of 3, len is 2, so two copies of row 0 are
            // appended.
            int len = dimension - datalist.size();
            if (len > 0)
            {
                /** 以第一个元素作为复制填充的模板 **/
                Map<String, Object> tempmap = null;
                if (datalist.size() > 0)
                {
                    tempmap = datalist.get(0);
                }

                // An empty list has no template to copy, so blank maps are added instead.
                if (null == tempmap)
                {
                    for (int j = 0; j < len; j++)
                    {
                        datalist.add(new HashMap<String, Object>());
                    }
                }
                else
                {
                    for (int j = 0; j < len; j++)
                    {
                        // Each copy is a new map holding the same value objects as row 0, so the
                        // values themselves are shared between rows.
                        Map<String, Object> map = new HashMap<String, Object>();
                        for (String key : tempmap.keySet())
                        {
                            map.put(key, tempmap.get(key));
                        }
                        datalist.add(map);
                    }
                }
            }
        }
    }
}
