/*
 * Keeps food classifications as a multi-way tree under one root, placing each classification under
 * the node whose id equals its parent id. Callers pass the root to the constructor and then add
 * children with addChild, parents before children, because insertion only searches nodes already
 * in the tree. Lookups, removal, next-id computation and the Observable all walk the same tree
 * breadth-first from the root. Only insertion and removal change size.
 */
package com.sysato.icebox.core.data;

import com.sysato.common.util.Logger;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.util.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * 多叉树形式，保存食物分类数据，一级分类，二级分类
 */
public class FoodClassifyTree {

    private final String prefix = "000";  //非通用代码表示
    private final String suffix = "";


    /**
     * Number of nodes below the root: the constructor leaves it at zero, each insertion adds one,
     * and removeNode subtracts one for every node it detaches.
     */
    private int size;

    /**
     * All queries start here; it is set to null when the root classification itself is removed.
     */
    private Node root;

    /**
     * children stays null until the first child is inserted, and parent is null only for the root,
     * which removeClassify handles before removeNode runs.
     */
    static final class Node {
        FoodClassify classify;
        List<Node> children;
        Node parent;

        public Node(FoodClassify classify, Node parent) {
            this.classify = classify;
            this.parent = parent;
        }

        @Override
        public String toString() {
            return "Node{" +
                    "value=" + classify +
                    '}';
        }
    }

    /**
     * Builds the text recursively as classify{child,child}, dropping the trailing comma, so a root
     * a with children b and c gives a{b,c}; a null node gives empty.
     */
    private String describeNode(Node node) {
        if (node == null) {
            return "empty";
        }

        StringBuilder sb = new StringBuilder();
        sb.append(node.classify.toString());
        if (CollectionUtils.isNotEmpty(node.children)) {
            sb.append("{");
            for (Node child : node.children) {
                sb.append(describeNode(child) + ",");
            }
            sb.replace(sb.length() - 1, sb.length(), "");
            sb.append("}");
        }
        return sb.toString();
    }

    public FoodClassifyTree(FoodClassify value) {
        Objects.requireNonNull(value);
        root = new Node(value, null);
    }

    /**
     * Returns a new list in both branches, empty for null or empty input, so callers never get
     * null and may modify the result.
     */
    private List<FoodClassify> extractClassifies(List<Node> children) {
        if (CollectionUtils.isNotEmpty(children)) {
            List<FoodClassify> result = new ArrayList<>();
            for (Node child : children) {
                result.add(child.classify);
            }
            return result;
        }
        return new ArrayList<>();
    }

    /**
     * add appends at the tail and pop takes from the head, so the deque is a FIFO queue: the root
     * is emitted first, then each level in insertion order, then onComplete.
     */
    private void emitAll(ObservableEmitter<FoodClassify> emitter) throws Exception {
        Deque<Node> deque = new ArrayDeque<>();
        deque.add(root);
        while (!deque.isEmpty()) {
            Node pop = deque.pop();
            emitter.onNext(pop.classify);
            if (CollectionUtils.isNotEmpty(pop.children)) {
                for (Node child : pop.children) {
                    deque.add(child);
                }
            }
        }
        emitter.onComplete();
    }

    private boolean addChildRecursive(FoodClassify value, Node node) {
        if (value.getParentId() == node.classify.getId()) {
            Node child = new Node(value, node);
            if (node.children == null) {
                node.children = new ArrayList<>();
            }
            node.children.add(child);
            size++;
            return true;
        }
        if (CollectionUtils.isNotEmpty(node.children)) {
            for (Node child : node.children) {
                if (addChildRecursive(value, child)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean removeChildRecursive(FoodClassify value, Node node) {
        if (CollectionUtils.isNotEmpty(node.children)) {
            Iterator<Node> iterator = node.children.iterator();
            while (iterator.hasNext()) {
                Node next = iterator.next();
                if (next.classify.equals(value)) {
                    iterator.remove();
                    size--;
                    return true;
                }
                if (removeChildRecursive(value, next)) {
                    return true;
                }
            }
        }
        return false;
    }

    /***
     * 找出分类的孩子节点
     * @param node   递归遍历root节点
     */
    private List<Node> findChildList(FoodClassify value, Node node) {
        if (value.equals(node.classify)) {
            return node.children;
        }
        if (CollectionUtils.isNotEmpty(node.children)) {
            for (Node child : node.children) {
                List<Node> childList = findChildList(value, child);
                if (CollectionUtils.isNotEmpty(childList)) {
                    return childList;
                }
            }
        }
        return null;
    }

    /***
     * 递归方式
     */
    private FoodClassify findParentIn(FoodClassify value, Node node) {
        if (value.getParentId() == node.classify.getId()) {
            return node.classify;
        }
        if (CollectionUtils.isNotEmpty(node.children)) {
            for (Node child : node.children) {
                FoodClassify parent = findParentIn(value, child);
                if (parent != null) {
                    return parent;
                }
            }
        }
        return null;
    }

    /***
     * 将value插入到指定的位置
     */
    private boolean insertUnderParent(FoodClassify value) {
        // Breadth-first search for the first node whose id equals the new value's parent id; if
        // none matches, nothing is added, size stays the same and the method returns false.
        Deque<Node> deque = new ArrayDeque<>();
        deque.add(root);
        while (!deque.isEmpty()) {
            Node pop = deque.pop();
            if (pop.classify.getId() == value.getParentId()) {
                if (pop.children == null) {
                    pop.children = new ArrayList<>();
                }
                pop.children.add(new Node(value, pop));
                size++;
                return true;
            }
            if (CollectionUtils.isNotEmpty(pop.children)) {
                for (Node child : pop.children) {
                    deque.add(child);
                }
            }
        }
        return false;
    }

    /***
     * 移除节点
     */
    private boolean removeNode(FoodClassify classify) {
        // Finds the first node equal to the argument in breadth-first order, detaches it from its
        // parent and drops its whole subtree.
        Deque<Node> deque = new ArrayDeque<>();
        deque.add(root);
        while (!deque.isEmpty()) {
            Node pop = deque.pop();
            if (pop.classify.equals(classify)) {
                pop.parent.children.remove(pop);
                // The node goes with all its descendants, and each of them leaves the count.
                Deque<Node> removed = new ArrayDeque<>();
                removed.add(pop);
                while (!removed.isEmpty()) {
                    Node gone = removed.pop();
                    size--;
                    if (gone.children != null) {
                        removed.addAll(gone.children);
                    }
                }
                Logger.debug(pop + "");
                return true;
            }
            if (CollectionUtils.isNotEmpty(pop.children)) {
                for (Node child : pop.children) {
                    deque.add(child);
                }
            }
        }
        return false;
    }

    /***
     * 查找孩子的节点
     */
    private List<Node> findChildNodes(FoodClassify value) {
        // Returns the matching node's own child list, which is null for a leaf; null also means
        // that no node equals value.
        Deque<Node> deque = new ArrayDeque<>();
        deque.add(root);
        while (!deque.isEmpty()) {
            Node pop = deque.pop();
            if (pop.classify.equals(value)) {
                return pop.children;
            }
            if (CollectionUtils.isNotEmpty(pop.children)) {
                for (Node child : pop.children) {
                    deque.add(child);
                }
            }
        }
        return null;
    }

    /**
     * Returns the first node in breadth-first order whose id equals value's parent id, or null if
     * none does.
     */
    private FoodClassify findParentClassify(FoodClassify value) {
        Deque<Node> deque = new ArrayDeque<>();
        deque.add(root);
        while (!deque.isEmpty()) {
            Node pop = deque.pop();
            if (pop.classify.getId() == value.getParentId()) {
                return pop.classify;
            }
            if (CollectionUtils.isNotEmpty(pop.children)) {
                for (Node child : pop.children) {
                    deque.add(child);
                }
            }
        }
        return null;
    }

    /***
     * 根据parent id来创建targetLevel等级id
     */
    public long computeNextId(int targetLevel) {
        /**
         * deque 双端队列
         */
        ArrayDeque<Node> deque = new ArrayDeque<>();
        long maxValue = 0L;       //当前最大值，不能小于0
        // For a level above zero, the floor is the root id followed by the level digit and then
        // three zeros for level 1 or four zeros otherwise, read as a number. Root id 12 gives
        // 121000 for level 1 and 1220000 for level 2; level 0 starts from 0.
        if (targetLevel > 0) {
            //需要算上本级parent的level
            //12_1000
            maxValue = Long.valueOf(root.classify.getId() + "" + targetLevel + (targetLevel == 1 ? "000" : "0000"));
        }
        deque.add(root);

        // currentLevel is the depth of the node being popped, and currentParentNode marks the last
        // node at that depth. Popping the marker moves to the next depth and resets the marker to
        // the last node queued: the popped node's last child, or lastLeafNode if the popped node
        // is a leaf.
        int currentLevel = 0;
        Node currentParentNode = root;
        Node lastLeafNode = null;
        while (!deque.isEmpty()) {
            Node pop = deque.pop();
            // Only ids at the target depth compete with the floor, and the loop breaks once the
            // last node at that depth has been popped.
            if (currentLevel == targetLevel) {
                maxValue = Math.max(maxValue, pop.classify.getId());
            }
            if (currentParentNode != null && pop == currentParentNode) {
                currentLevel++;
                if (currentLevel > targetLevel) {
                    break;
                } else {
                    currentParentNode = null;
                }
            }
            if (CollectionUtils.isNotEmpty(pop.children)) {
                for (Node child : pop.children) {
                    deque.add(child);
                }

                lastLeafNode = pop.children.get(pop.children.size() - 1);
                if (currentParentNode == null) {
                    currentParentNode = pop.children.get(pop.children.size() - 1);
                }
            } else {
                if (currentParentNode == null) {
                    currentParentNode = lastLeafNode;
                }
            }
        }
        // Root 12 with level-1 ids 121001 and 121003 gives 121004 for level 1. With no level-1
        // children, the floor gives 121001; level 0 gives the root id plus one, here 13.
        return maxValue + 1;
    }

    /***
     * 获取第一级食物分类
     */
    public List<FoodClassify> getFirstLevel() {
        // Returns a new list of the root's direct children, empty when the root has none.
        return extractClassifies(root.children);
    }


    /***
     * 增加子节点
     */
    public void addChild(FoodClassify child) {
        if (child == null) {
            return;
        }
        // A null child is ignored; if the parent is not already in the tree, the error is logged
        // and IllegalArgumentException is thrown, and the tree is left unchanged.
        if (!insertUnderParent(child)) {
            Logger.error("error，找不到父类型，请先添加父类型");
            throw new IllegalArgumentException("error，找不到父类型，请先添加父类型");
        }
    }

    /***
     * 获取子节点
     */
    public List<FoodClassify> getSecondLevel() {
        // Collects the root's grandchildren grouped by first-level parent in insertion order;
        // first-level nodes without children add nothing.
        List<FoodClassify> result = new ArrayList<>();
        if(root.children != null){
            for(Node node: root.children){
                if(node.children != null){
                    for(Node node2: node.children) {
                        result.add(node2.classify);
                    }
                }
            }
        }
        return result;
    }


    /***
     * 删除节点
     */
    public boolean removeClassify(FoodClassify classify) {
        if (classify == null) {
            return false;
        }
        // The root is matched here, before removeNode, which would otherwise read the root's null
        // parent.
        if (classify.equals(root.classify)) {
            root = null;
            return true;
        }

        boolean isSuccess= removeNode(classify);
        return isSuccess;
    }

    /***
     * 获取根节点的分类
     */
    public FoodClassify getRootClassify() {
        return root.classify;
    }


    /***
     * 获取一个名词分类的下一级的分类
     */
    public List<FoodClassify> getChildrenOf(FoodClassify value) {
        // Null input returns null, but an unknown classification or a leaf returns an empty list
        // through extractClassifies.
        if (value == null) {
            return null;
        }
        List<Node> childList = findChildNodes(value);
        return extractClassifies(childList);
    }

    /***
     * 代表食物分类名词的一共有多少种？
     */
    public int getSize() {
        return size;
    }

    public FoodClassify getParentOf(FoodClassify value) {
        if (value == null) {
            return null;
        }
        return findParentClassify(value);
    }



    public Observable<FoodClassify> toObservable() {
        // Each subscriber triggers its own breadth-first walk over the tree as it stands when the
        // subscription starts.
        return Observable.create(emitter -> emitAll(emitter));
    }

    @Override
    public String toString() {
        // With two nodes b and c under root a, this reads size = 2:a{b,c}.
        return "size = " + size + ":" + describeNode(root);
    }
}
