/*
 * A list of GeoPoint whose Object overloads of contains, indexOf, lastIndexOf and remove return
 * false or -1 at once for an argument that is not a GeoPoint (null included); GeoPoint arguments
 * go to the usual ArrayList search by equals. size and getSize both report the ArrayList size.
 */
package fr.nornetor.core.geolocation;

import fr.nornetor.core.engine.GeoPoint;

import java.util.ArrayList;

public final class Geometry extends ArrayList<GeoPoint>
{
	public boolean contains(GeoPoint object)
	{
		return super.contains(object);
	}

	@Override
	public final boolean contains(Object object)
	{
		if(!(object instanceof GeoPoint))
			return false;
		
		return contains((GeoPoint) object);
	}

	public int getSize()
	{
		return super.size();
	}

	public int indexOf(GeoPoint object)
	{
		return super.indexOf(object);
	}

	@Override
	public final int indexOf(Object object)
	{
		if(!(object instanceof GeoPoint))
			return -1;
		
		return indexOf((GeoPoint) object);
	}

	public int lastIndexOf(GeoPoint object)
	{
		return super.lastIndexOf(object);
	}

	@Override
	public final int lastIndexOf(Object object)
	{
		if(!(object instanceof GeoPoint))
			return -1;
		
		return lastIndexOf((GeoPoint) object);
	}

	public boolean remove(GeoPoint object)
	{
		return super.remove(object);
	}

	@Override
	public final boolean remove(Object object)
	{
		if(!(object instanceof GeoPoint))
			return false;
		
		return remove((GeoPoint) object);
	}

	@Override
	public final int size()
	{
		return getSize();
	}
}
