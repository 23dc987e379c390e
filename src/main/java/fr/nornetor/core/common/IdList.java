/*
 * Holds ids as a list of boxed Longs, with conversions to primitive, String and int forms.
 */
package fr.nornetor.core.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IdList extends ArrayList<Long> implements Serializable {
	public IdList(){

	}

	public IdList(long[] ids){
		for(long id : ids){
			this.add(id);
		}
	}

	/**
	 * A null argument is stored as a null element.
	 */
	public IdList(Long id){
		this.add(id);
	}

	/**
	 * Unboxing a null element throws NullPointerException; an empty list gives an empty array.
	 */
	public long[] toPrimitiveArray(){
		Long[] objectArray = this.toObjectArray();
		if(objectArray == null)
			return null;

		if(objectArray.length == 0)
			return new long[0];

		long[] result = new long[objectArray.length];
		for(int i = 0; i < objectArray.length; i++)
			result[i] = objectArray[i];
		return result;
	}

	public Long[] toObjectArray(){
		Long[] result = new Long[this.size()];
		return this.toArray(result);
	}

	public List<String> toStringList(){
		List<String> stringList = new ArrayList<>();

		for(Long id : this){
			stringList.add(String.valueOf(id));
		}

		return stringList;
	}

	public List<Integer> toIntList(){
		List<Integer> intList = new ArrayList<>();

		for(Long id : this){
			// Math.toIntExact throws ArithmeticException for ids outside int range, e.g.
			// 3000000000.
			intList.add(Math.toIntExact(id));
		}

		return intList;
	}
}
